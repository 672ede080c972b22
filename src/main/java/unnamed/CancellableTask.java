package unnamed;

/** A task that runs once unless it was cancelled first; started and cancelled tell which happened. */
public final class CancellableTask implements Runnable {
    public final Runnable task;
    public boolean cancelled;
    public boolean started;

    public CancellableTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        started = true;
        task.run();
    }
}
