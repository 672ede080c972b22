package unnamed;

/**
 * Work the upload runtime hands to its executor. Kind 2 (at start-up): an upload is scheduled for
 * every transport context that has events waiting.
 */
public final class ExecutorTask implements Runnable {
    public final int kind;
    public final Object target;

    public ExecutorTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        GeometryConverter initializer = (GeometryConverter) target;
        DatabaseHolder scheduler = (DatabaseHolder) initializer.scheduler;
        for (EventCallback context : ((EventStore) initializer.store).activeContexts()) {
            scheduler.schedule(context, 1);
        }
    }
}
