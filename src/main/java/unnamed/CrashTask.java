/*
 * Records one crash in the core. It writes a log line stamped with milliseconds since the core
 * started, then stores the throwable, each through the core's synchronized methods.
 */
package unnamed;

/**
 * Records one crash in the reporter's core, on the controller's worker.
 */
public final class CrashTask implements Runnable {
    public final CrashController controller;
    public final long timeMillis;
    public final Throwable throwable;
    public final Thread thread;
    public final SnapshotStore snapshotStore;

    public CrashTask(CrashController controller, long timeMillis, Throwable throwable, Thread thread, SnapshotStore snapshotStore) {
        this.controller = controller;
        this.timeMillis = timeMillis;
        this.throwable = throwable;
        this.thread = thread;
        this.snapshotStore = snapshotStore;
    }

    @Override
    public void run() {
        // If the core started at 1000 and the crash came at 4500, the line reads "3500 Crash in
        // thread main: " followed by the throwable.
        controller.core.log(timeMillis - controller.core.startTimeMillis, "Crash in thread " + thread.getName() + ": " + throwable);
        controller.core.record(throwable);
    }
}
