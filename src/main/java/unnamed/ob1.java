package unnamed;

/** Library internal: where the current x03 context of each thread is kept. */
public class ob1 {
    public final ThreadLocal<x03> current = new ThreadLocal<>();
}
