/*
 * The first time it handles a value, queues one kind-24 QueuedTask for the session controller in a
 * new scheduler batch and commits it; it returns HandleResult.DEFAULT on every call.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OneShotCallback extends StateListener {

    public final SessionController owner;

    /**
     * Flipped once by compareAndSet, so concurrent handle calls cannot both queue a task.
     */
    public final AtomicBoolean invoked = new AtomicBoolean(false);

    public OneShotCallback(SessionController owner) {
        this.owner = owner;
    }

    @Override
    public final HandleResult handle(ResolvedValue resolvedVal) {
        // only the first call queues the task
        if (invoked.compareAndSet(false, true)) {
            SessionController owner = this.owner;
            TaskBatch chain = owner.scheduler.newBatch();
            chain.add(new QueuedTask(24, owner));
            chain.commit();
        }
        return HandleResult.DEFAULT;
    }
}
