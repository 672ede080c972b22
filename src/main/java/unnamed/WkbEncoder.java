package unnamed;

/**
 * A JSON reader's position over its source text (kotlinx's string lexer), kept to the members
 * JsonInternal's error helpers use: position and the fail methods, which throw a JsonFormatException.
 */
public final class WkbEncoder {
    public final Object source;
    public int position;

    public WkbEncoder(String source) {
        this.source = source;
    }

    /** Throws the error for the reader's position. */
    public static void fail(WkbEncoder reader, String message, int unused, int mask) {
        reader.fail(reader.position, message, "");
    }

    public static void failWithMessage(WkbEncoder reader, String message, int unused, int mask) {
        fail(reader, message, unused, mask);
    }

    public void fail(int at, String message, String hint) {
        String full = hint.isEmpty() ? message : message + '\n' + hint;
        throw JsonInternal.unexpectedTokenError(at, full, (String) source);
    }
}
