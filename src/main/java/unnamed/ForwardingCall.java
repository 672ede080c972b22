package unnamed;

/** A call whose close is forwarded to its listener (library internal, RunnableTask kind 1). */
public class ForwardingCall {
    public StreamCloseListener listener;

    public void closed(CloseStatus status, RpcProgress progress, TrailingMetadata trailers) {
        if (listener != null) {
            listener.closed(status, progress, trailers);
        }
    }
}
