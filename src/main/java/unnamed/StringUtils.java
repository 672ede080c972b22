package unnamed;

/**
 * Small string helpers shared by the screens.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The 0-based position of a 1-based ordinal: 1 gives 0, 2 gives 1. */
    public static int ordinalOf(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
