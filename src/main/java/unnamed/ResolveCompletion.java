package unnamed;

/** Ends a resolution run of a DNS resolver (the run's CallbackTask, kind 17) in its sync context. */
public final class ResolveCompletion implements Runnable {
    public final CallbackTask task;
    public final boolean succeeded;

    public ResolveCompletion(CallbackTask task, boolean succeeded) {
        this.task = task;
        this.succeeded = succeeded;
    }

    @Override
    public void run() {
        DnsResolver resolver = (DnsResolver) task.target;
        if (succeeded) {
            resolver.lastResolvedNanos = System.nanoTime();
        }
        resolver.resolving = false;
    }
}
