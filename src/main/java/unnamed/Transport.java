package unnamed;

/** A client transport that can be shut down with a status (and the reason). */
public interface Transport {
    void shutdown(ChannelContext status);

    void shutdown(ChannelContext status, DisconnectReason reason);
}
