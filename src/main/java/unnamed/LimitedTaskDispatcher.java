package unnamed;

import java.util.ArrayDeque;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A dispatcher that runs at most parallelism tasks at a time on another dispatcher: each worker
 * (SerialTask kind 7) runs queued tasks in turn, taking the next with nextTask().
 */
public final class LimitedTaskDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher dispatcher;
    public final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int runningWorkers;

    public LimitedTaskDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        synchronized (queue) {
            queue.add(block);
            if (runningWorkers >= parallelism) {
                return;
            }
            runningWorkers++;
            block = queue.poll();
        }
        dispatcher.dispatch(this, new SerialTask(7, this, block));
    }

    /** The next queued task, or null; with none left the asking worker stops. */
    public Runnable nextTask() {
        synchronized (queue) {
            Runnable next = queue.poll();
            if (next == null) {
                runningWorkers--;
            }
            return next;
        }
    }
}
