package unnamed;

/** A call whose close is forwarded to its listener (library internal, RunnableTask kind 1). */
public class ye2 {
    public o72 a;

    public void m(f62 status, RpcProgress progress, a52 trailers) {
        if (a != null) {
            a.b(status, progress, trailers);
        }
    }
}
