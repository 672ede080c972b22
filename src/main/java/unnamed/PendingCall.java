package unnamed;

/** A call made before the channel had its service config; started once it has. */
public final class PendingCall {
    public final RealChannel owner;
    public final Listener listener;
    public boolean started;

    /** Gets the call's messages and its close. */
    public interface Listener {
        void onMessage(Object message);

        void onClose(ChannelContext status, Metadata trailers);
    }

    public PendingCall(RealChannel owner, Listener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public void start() {
        started = true;
    }
}
