package unnamed;

import java.util.concurrent.Callable;

/** Runs a scheduled Callable and completes its future with the result, or with what it threw. */
public final class nn implements Runnable {
    public final int kind;
    public final on owner;
    public final Callable task;
    public final DistanceCalculator completer;

    public nn(int kind, on owner, Callable task, DistanceCalculator completer) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            completer.set(task.call());
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
