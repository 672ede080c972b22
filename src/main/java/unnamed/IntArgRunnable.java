/*
 * Drains the snapshot service's queue of tile calls, and every kind takes this path. Each call
 * becomes an OkHttp call that is added to the download state's tasks and enqueued with that state
 * as its callback. Each call first sleeps for its own delay, then for value ms after enqueueing.
 */
package unnamed;

import nz.co.lanmefen.topo.snapshot.SnapshotService_;

import okhttp3.Call;

/**
 * A scheduled step with an int argument, chosen by kind. Kind 4: send the snapshot service's
 * queued tile calls, one every `value` ms, until the queue is empty.
 */
public final class IntArgRunnable implements Runnable {
    public final SnapshotService_ target;
    public final int value;
    public final int kind;

    public IntArgRunnable(SnapshotService_ target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
            default: {
                SnapshotService_ service = this.target;
                TileCall tileCall;
                while ((tileCall = (TileCall) service.callQueue.poll()) != null) {
                    try {
                        if (tileCall.delay > 0) {
                            Thread.sleep(tileCall.delay);
                        }
                        Call call = service.tileCache.client.newCall(tileCall.request);
                        // The call is added to tasks before enqueueing, so it is already there
                        // when its callback can run.
                        service.downloadState.tasks.add(call);
                        call.enqueue(service.downloadState);
                        Thread.sleep(this.value);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
                return;
            }
        }
    }
}
