package unnamed;

/** Hears what happens to a channel's transport (grpc's transport listener). */
public interface ChannelHolder {
    /** The transport went in use, or out of use. */
    void onStateChanged(boolean inUse);

    /** The transport is shutting down. */
    void checkShutdown(ChannelContext status, DisconnectReason reason);

    /** The transport has terminated. */
    void zze();
}
