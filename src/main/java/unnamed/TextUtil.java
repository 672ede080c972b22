package unnamed;

/** Small text helpers. */
public final class TextUtil {
    private TextUtil() {
    }

    /** The message followed by the value. */
    public static String join(Object value, String message) {
        return message + value;
    }
}
