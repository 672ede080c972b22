/*
 * Keeps a single zero-length char[][] that is created once, at class initialization.
 */
package unnamed;

public final class EmptyCharArrays {
    public static final char[][] EMPTY_CHAR_ARRAYS;

    static {
        EMPTY_CHAR_ARRAYS = new char[0][0];
    }
}
