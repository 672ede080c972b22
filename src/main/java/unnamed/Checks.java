package unnamed;

/** Small precondition helpers: each throws when its condition is not met. */
public final class Checks {
    private Checks() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A provider returned null where a value is required. */
    public static void nullProvision(String message) {
        throw new NullPointerException(message);
    }

    public static Object checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
