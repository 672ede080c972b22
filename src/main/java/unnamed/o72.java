package unnamed;

/** Told when a call's stream closes (library internal, RunnableTask kinds 2-3). */
public interface o72 {
    void b(f62 status, RpcProgress progress, a52 trailers);
}
