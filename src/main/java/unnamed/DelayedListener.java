package unnamed;

/**
 * Passes a call's events on to the caller's listener; the first listener failure is kept and
 * cancels the call, and later events are dropped.
 */
public final class DelayedListener {
    public final CallListener delegate;
    public final ClientCall call;
    public ChannelContext failure;

    public DelayedListener(CallListener delegate, ClientCall call) {
        this.delegate = delegate;
        this.call = call;
    }
}
