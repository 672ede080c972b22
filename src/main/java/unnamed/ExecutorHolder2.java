package unnamed;

import java.util.concurrent.Executor;

/** An executor handed out by a provider; runs each task on the executor it wraps. */
public final class ExecutorHolder2 implements Executor {
    public final Executor executor;

    public ExecutorHolder2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
