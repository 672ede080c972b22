package unnamed;

/** Failures raised by the library code in the tree. */
public final class Errors {
    private Errors() {
    }

    /** Throws an IllegalStateException with this message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
