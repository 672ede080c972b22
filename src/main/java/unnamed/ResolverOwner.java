package unnamed;

/**
 * Retries name resolution with backoff: the context it runs in, the handle of the scheduled retry
 * (callback, a TaskCallbackAdapter of kind 15) and the backoff in use (future). DispatchTask kind
 * 16 resets it: a retry not yet started is cancelled and the backoff dropped.
 */
public final class ResolverOwner {
    public final SyncContext syncContext;
    public TaskCallbackAdapter callback;
    public Object future;

    public ResolverOwner(SyncContext syncContext) {
        this.syncContext = syncContext;
    }
}
