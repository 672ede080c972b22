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
}
