package unnamed;

/** A client stream's settings and messages, as a delayed stream hands them on once it is real. */
public interface ChannelListener {
    void setConfigRegistry(ConfigRegistry registry);

    void setHeaderEncoding(HeaderEncoding header);

    void onStreamReceived(ProtoInputStream stream);

    void setStreamProvider(StreamProvider provider);

    void setChannelContext(ChannelContext context);
}
