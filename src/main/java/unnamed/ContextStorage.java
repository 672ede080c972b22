package unnamed;

/** Library internal: the context storage: c() gives it, b() makes a context current and returns the one before. */
public final class ContextStorage {
    private static final ThreadContextStorage STORAGE = new ThreadContextStorage();

    private ContextStorage() {
    }

    public static ThreadContextStorage c() {
        return STORAGE;
    }

    public static CallContext b(ThreadContextStorage storage, CallContext context) {
        CallContext previous = storage.current.get();
        storage.current.set(context);
        return previous;
    }
}
