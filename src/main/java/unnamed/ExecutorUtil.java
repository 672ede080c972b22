package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Executor helpers (as guava's MoreExecutors). */
public final class ExecutorUtil {
    private ExecutorUtil() {
    }

    /** The executor; when it rejects a task, the future fails with the rejection. */
    public static Executor propagating(Executor executor, TrustedFluentFuture future) {
        return task -> {
            try {
                executor.execute(task);
            } catch (RejectedExecutionException e) {
                future.setException(e);
            }
        };
    }
}
