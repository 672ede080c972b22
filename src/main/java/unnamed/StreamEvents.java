package unnamed;

/** What a call's stream reports: headers, messages (pulled from the producer), its close, and readiness. */
public interface StreamEvents extends ReadyListener {
    void onHeaders(Metadata headers);

    void onMessages(TaskBridge producer);

    void onClosed(ChannelContext status, RpcProgress progress, Metadata trailers);
}
