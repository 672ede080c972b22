package unnamed;

import java.util.List;

/**
 * Small list, type and string-building helpers shared by unrelated callers.
 */
public final class ListElementUtils {
    private ListElementUtils() {
    }

    /**
     * The element offset places from the end: 1 is the last element. An empty list throws
     * IndexOutOfBoundsException.
     */
    public static Object fromEnd(int offset, List list) {
        return list.get(list.size() - offset);
    }

    /**
     * Type number of a tag value: 1 Boolean, 2 String, 3 Long, 4 Double, 0 for anything else.
     */
    public static int typeOf(Object value) {
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof String) {
            return 2;
        }
        if (value instanceof Long) {
            return 3;
        }
        if (value instanceof Double) {
            return 4;
        }
        return 0;
    }

    /**
     * Capacity for a builder: the fixed lengths plus the length of text.
     */
    public static int computeSize(int length, int extra, String text) {
        return length + extra + text.length();
    }
}
