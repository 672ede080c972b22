package unnamed;

import java.util.concurrent.Executor;

/** Kind 0: an executor that runs each task at once on the calling thread. */
public final class ExecutorHolder3 implements Executor {
    public final int kind;

    public ExecutorHolder3(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
