package unnamed;

/** Runs a scheduled Runnable and completes its future with null, or with what it threw. */
public final class mn implements Runnable {
    public final on owner;
    public final Runnable task;
    public final DistanceCalculator completer;
    public final int kind;

    public mn(on owner, Runnable task, DistanceCalculator completer, int kind) {
        this.owner = owner;
        this.task = task;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            task.run();
            completer.set(null);
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
