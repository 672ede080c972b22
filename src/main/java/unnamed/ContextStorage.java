package unnamed;

/**
 * Library internal: the context storage: storage() gives it, attach() makes a context current and
 * returns the one before.
 */
public final class ContextStorage {
    private static final ThreadContextStorage STORAGE = new ThreadContextStorage();

    private ContextStorage() {
    }

    public static ThreadContextStorage storage() {
        return STORAGE;
    }

    public static CallContext attach(ThreadContextStorage storage, CallContext context) {
        CallContext previous = storage.current.get();
        storage.current.set(context);
        return previous;
    }
}
