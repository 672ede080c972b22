package unnamed;

/** Argument and state checks with the message first (guava's Preconditions in another order). */
public final class Preconditions2 {
    /** The attribute of an address group that its log line shows. */
    public static final AttributeKey b = new AttributeKey("io.grpc.internal.ADDRESS_LOG_ATTRIBUTE");

    private Preconditions2() {
    }

    public static Object checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** As checkState, the message made from a %s template and one argument. */
    public static void checkState(boolean condition, String template, Object arg) {
        if (!condition) {
            throw new IllegalStateException(template.replace("%s", String.valueOf(arg)));
        }
    }
}
