package unnamed;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Wraps a task for an executor, by kind: 0 logs a failure and goes on (the upload runtime's
 * executor), 1 only runs it and names it after the task (SequentialExecutor's queue), 2 logs a
 * failure and rethrows it.
 */
public final class RunnableWrapper implements Runnable {
    private static final Logger logger = Logger.getLogger(RunnableWrapper.class.getName());

    public final Runnable task;
    public final int kind;

    public RunnableWrapper(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    public RunnableWrapper(Runnable task) {
        this(task, 2);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                try {
                    task.run();
                } catch (Exception e) {
                    Log.e(TransportLog.tagFor("Executor"), "Background execution failure.", e);
                }
                return;
            case 1:
                task.run();
                return;
            default:
                try {
                    task.run();
                } catch (Throwable t) {
                    logger.log(Level.SEVERE, "Exception while executing runnable " + task, t);
                    throw t;
                }
        }
    }

    @Override
    public String toString() {
        return kind == 1 ? task.toString() : "RunnableWrapper(" + task + ")";
    }
}
