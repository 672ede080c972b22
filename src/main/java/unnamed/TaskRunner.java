package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ExecutorService;

/** Runs the crash reporter's work one task after another on its executor. */
public final class TaskRunner {
    public final ExecutorService executor;

    public TaskRunner(ExecutorService executor) {
        this.executor = executor;
    }

    /** Runs the task later; nothing is handed back. */
    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    /** Runs the task later; the Task completes when it has run, or fails with its exception. */
    public Task<Void> submit(Runnable runnable) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                runnable.run();
                source.setResult(null);
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
