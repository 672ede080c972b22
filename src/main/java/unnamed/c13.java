package unnamed;

/** Library internal: the context storage: c() gives it, b() makes a context current and returns the one before. */
public final class c13 {
    private static final ob1 STORAGE = new ob1();

    private c13() {
    }

    public static ob1 c() {
        return STORAGE;
    }

    public static x03 b(ob1 storage, x03 context) {
        x03 previous = storage.current.get();
        storage.current.set(context);
        return previous;
    }
}
