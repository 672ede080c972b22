// Stand-in for a Play Services measurement internal: the scion's worker; zzg checks the calling thread,
// zzj runs a task on the worker thread.
package com.google.android.gms.measurement.internal;

public class zzhy {
    public void zzg() {
    }

    /** Runs the task on the worker thread. */
    public void zzj(Runnable task) {
        WORKER.execute(task);
    }

    private static final java.util.concurrent.ExecutorService WORKER = java.util.concurrent.Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Measurement Worker");
        thread.setDaemon(true);
        return thread;
    });
}
