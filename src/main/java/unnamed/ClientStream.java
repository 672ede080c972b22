package unnamed;

/** One attempt of a call on a transport: started with its listener, cancelled with a status. */
public interface ClientStream {
    void start(StreamEvents listener);

    void cancel(ChannelContext reason);

    /** True while the stream takes more messages without buffering. */
    boolean isReady();
}
