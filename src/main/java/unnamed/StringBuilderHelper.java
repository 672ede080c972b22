package unnamed;

/** Small string-building helpers. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /** The prefix followed by the number. */
    public static String format(int value, String prefix) {
        return prefix + value;
    }

    /** The five parts in order, for example "UID: [10001]  PID: [42] ". */
    public static String join(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** Folds a string into a running hash: (hash + the string's hash) times the factor. */
    public static int hashWithString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    /** Folds a long into a running hash: (hash + the long's hash) times the factor. */
    public static int mixHash(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
