/*
 * Feeds a task's progress into a CounterOwner's shared total under owner.lock, and marks the task
 * exceeded when its own count passes hardLimit or the total passes softLimit.
 */
package unnamed;

public final class ProgressCounter extends ClientStreamTracerKeys {
    public final CounterOwner tracker;
    public final TaskState2 state;

    public ProgressCounter(CounterOwner tracker, TaskState2 state) {
        this.tracker = tracker;
        this.state = state;
    }

    @Override
    public final void accumulate(long delta) {
        Runnable completion = null;
        CounterOwner owner = this.tracker;

        // The error is checked before the lock and again inside it, so an error set while this
        // thread waits for the lock still stops the update.
        if (owner.progress.error == null) {
            synchronized (owner.lock) {
                if (owner.progress.error == null) {
                    TaskState2 taskState2 = this.state;

                    if (!taskState2.done) {
                        this.pendingCount += delta;
                        // Only the part above owner.lastReported is added: with lastReported 100
                        // and pendingCount 120, the total grows by 20 and lastReported becomes
                        // 120.
                        if (this.pendingCount <= owner.lastReported) return;

                        if (this.pendingCount > owner.hardLimit) {
                            taskState2.exceeded = true;
                        } else {
                            long updated = owner.total.counter.addAndGet(this.pendingCount - owner.lastReported);
                            owner.lastReported = this.pendingCount;

                            if (updated > owner.softLimit) {
                                taskState2.exceeded = true;
                            }
                        }

                        if (taskState2.exceeded) {
                            completion = owner.createCompletion(taskState2);
                        }
                    } else {
                        return;
                    }
                }
            }
        }

        // The completion runs after the synchronized block, so it never executes while owner.lock
        // is held.
        if (completion != null) completion.run();
    }

    public long pendingCount;
}
