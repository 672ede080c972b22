/*
 * Runnable base class whose run calls runTask and passes any Exception to the optional
 * TaskCompletionSource.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {
    public final TaskCompletionSource completionSource;

    public TaskRunnable() {
        this.completionSource = null;
    }

    public TaskRunnable(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    public abstract void runTask();

    @Override
    public final void run() {
        try {
            // Exceptions are never rethrown: without a completion source they are dropped, and
            // trySetException has no effect on a task that has already completed. Errors are not
            // caught.
            runTask();
        } catch (Exception e) {
            TaskCompletionSource src = completionSource;
            if (src != null) {
                src.trySetException(e);
            }
        }
    }
}
