package unnamed;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread (guava's direct executor). */
public enum MainExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }

    @Override
    public String toString() {
        return "MoreExecutors.directExecutor()";
    }
}
