/*
 * Coroutine dispatcher base that keeps a lazily created task queue and a use counter. It runs
 * queued tasks one at a time and calls shutdown once the counter drains after a shutdown was
 * requested.
 */
package unnamed;

public abstract class EventLoop extends CoroutineDispatcher {
    public static final int NONE = 0;
    public boolean shutdownRequested;
    public TaskQueue queue;
    public long count;

    @Override
    public final CoroutineDispatcher limitParallelism(int parallelism) {
        // Any requested parallelism is treated as 1, and the loop itself is returned.
        ObjectsUtil.checkParallelism(1);
        return this;
    }

    public final void acquire(boolean unconfined) {
        // Unconfined uses count 2^32 each and others count 1, so both tallies share one long: one
        // unconfined plus two others gives 4294967298.
        long j = unconfined ? 4294967296L : 1;
        this.count += j;
        if (!unconfined) {
            this.shutdownRequested = true;
        }
    }

    public final void release(boolean unconfined) {
        long j = unconfined ? 4294967296L : 1;
        this.count -= j;
        // Shutdown happens only after a non-unconfined acquire has set shutdownRequested and the
        // counter has fallen to zero or below.
        if (this.count <= 0 && this.shutdownRequested) {
            shutdown();
        }
    }

    public abstract void shutdown();

    public final void enqueue(QueuedTask task) {
        TaskQueue queue = this.queue;
        if (queue == null) {
            queue = new TaskQueue();
            this.queue = queue;
        }
        queue.addLast(task);
    }

    /**
     * Returns false when there is no queue or it is empty; otherwise it removes and runs the
     * oldest task and returns true.
     */
    public final boolean runNext() {
        QueuedTask task;
        TaskQueue queue = this.queue;
        if (queue == null) {
            return false;
        }
        if (queue.isEmpty()) {
            task = null;
        } else {
            task = (QueuedTask) queue.removeFirst();
        }
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    public abstract long getNextDeadline();
}
