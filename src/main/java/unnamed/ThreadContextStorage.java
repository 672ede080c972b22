package unnamed;

/** Library internal: where the current CallContext context of each thread is kept. */
public class ThreadContextStorage {
    public final ThreadLocal<CallContext> current = new ThreadLocal<>();
}
