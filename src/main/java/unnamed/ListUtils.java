package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Small list, number and text helpers shared by many classes.
 */
public final class ListUtils {
    /** The coordinate formats in the order their ordinals count from 1. */
    public static final String[] COORDINATE_FORMATS = {"DECIMAL", "DMS", "MGRS", "NZTM2000", "UTM"};

    private ListUtils() {
    }

    /** The 1-based ordinal of a coordinate format name: "DECIMAL" is 1, "UTM" is 5. */
    public static int ordinalOf(String name) {
        for (int i = 0; i < COORDINATE_FORMATS.length; i++) {
            if (COORDINATE_FORMATS[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No coordinate format " + name);
    }

    public static String withSuffix(String text, String suffix) {
        return text + suffix;
    }

    /** Moves previous towards value by factor: base + factor * (value - previous). */
    public static float blend(float value, float previous, float factor, float base) {
        return base + factor * (value - previous);
    }

    public static String concat(StringBuilder builder, String first, Object second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String append(String text, String suffix, StringBuilder builder) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    public static String finish(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String finish(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The element k places from the end: 1 is the last. */
    public static Object getFromEnd(int k, List list) {
        return list.get(list.size() - k);
    }

    /** The error for an iterator that should have been empty. */
    public static IllegalArgumentException unexpectedElement(Iterator iterator) {
        StringBuilder builder = new StringBuilder("expected one element but was: <");
        builder.append(iterator.next());
        for (int i = 0; i < 4 && iterator.hasNext(); i++) {
            builder.append(", ").append(iterator.next());
        }
        if (iterator.hasNext()) {
            builder.append(", ...");
        }
        builder.append('>');
        return new IllegalArgumentException(builder.toString());
    }
}
