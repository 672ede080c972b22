package unnamed;

/** Told when a call's stream closes (library internal, RunnableTask kinds 2-3). */
public interface StreamCloseListener {
    void closed(CloseStatus status, RpcProgress progress, TrailingMetadata trailers);
}
