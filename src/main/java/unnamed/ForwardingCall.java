package unnamed;

/** A call whose close is forwarded to its listener (library internal, RunnableTask kind 1). */
public class ForwardingCall {
    public StreamCloseListener a;

    public void m(CloseStatus status, RpcProgress progress, TrailingMetadata trailers) {
        if (a != null) {
            a.b(status, progress, trailers);
        }
    }
}
