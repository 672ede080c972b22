/*
 * Queues submitted tasks and hands the single drainTask to a delegate Executor. The queue,
 * runState (1 to 4) and sequence are read and changed only while holding the queue's lock, except
 * for one unlocked pre-check. Together they decide whether a new hand-off to the delegate is
 * needed.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
    public static final Logger logger;
    public final ArrayDeque queue = new ArrayDeque();
    public final SerialTask drainTask;
    public final Executor delegate;
    public int runState = 1;
    public long sequence = 0;

    @Override
    public final void execute(Runnable runnable) {
        Preconditions.checkNotNull(runnable);
        long submittedSequence;
        RunnableWrapper runnableWrapper;
        synchronized (queue) {
            int state = this.runState;
            // In state 3 or 4 the raw task is only queued, and the delegate is not called again.
            if (state == 4 || state == 3) {
                queue.add(runnable);
                return;
            }
            submittedSequence = this.sequence;
            // Only this path wraps the task, so the catch below can remove exactly this wrapper.
            runnableWrapper = new RunnableWrapper(runnable, 1);
            this.queue.add(runnableWrapper);
            this.runState = 2;
        }

        try {
            delegate.execute(this.drainTask);
        } catch (RuntimeException | Error e) {
            // A rejected submission is swallowed only if its task could be taken back out of the queue.
            synchronized (this.queue) {
                int state = this.runState;
                // Removal is tried only in state 1 or 2. Any error other than a rejection is
                // rethrown. A RejectedExecutionException is rethrown when the wrapper was removed,
                // and this method returns quietly when the wrapper was no longer queued.
                boolean removed = (state == 1 || state == 2) && this.queue.removeLastOccurrence(runnableWrapper);
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }

        // An unlocked pre-check, repeated under the lock. The state moves to 3 only while sequence
        // still equals the value read before submission.
        if (this.runState == 2) {
            synchronized (this.queue) {
                if (this.sequence == submittedSequence && this.runState == 2) {
                    this.runState = 3;
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
    }

    public SequentialExecutor(Executor executor) {
        this.delegate = Preconditions.checkNotNull(executor);
        this.drainTask = new SerialTask(this, 10);

    }

    static {
        logger = Logger.getLogger(SequentialExecutor.class.getName());
    }
}
