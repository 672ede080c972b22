package unnamed;

/**
 * Starts a retry attempt when its backoff has passed (kind 11), on the call's executor: the
 * attempt is drained, or, when the retry was cancelled meanwhile, started and cancelled at once.
 */
public final class RetryRunnable implements Runnable {
    public final int kind;
    public final TaskCallbackAdapter listener;
    public final HedgingTimer canceller;
    public final TaskState2 substream;

    public RetryRunnable(int kind, TaskCallbackAdapter listener, HedgingTimer canceller, TaskState2 substream) {
        this.kind = kind;
        this.listener = listener;
        this.canceller = canceller;
        this.substream = substream;
    }

    @Override
    public void run() {
        final CounterOwner owner = (CounterOwner) listener.holder;
        owner.callExecutor.execute(() -> {
            boolean cancelled;
            synchronized (owner.lock) {
                cancelled = canceller.cancelled;
                if (!cancelled) {
                    owner.scheduledRetry = null;
                }
            }
            if (cancelled) {
                substream.stream.start(new TaskCallbackAdapter(19, owner, substream, false));
                substream.stream.cancel(ChannelContext.FAILED.withDescription("Unneeded hedging"));
                return;
            }
            owner.drain(substream);
        });
    }
}
