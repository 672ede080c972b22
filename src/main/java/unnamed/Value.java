package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * An immutable list of values.
 */
public abstract class Value extends AbstractList<Object> {
    /** A list of the first n elements of the array. */
    public static Value fromArray(int n, Object[] elements) {
        final Object[] items = Arrays.copyOf(elements, n);
        return new Value() {
            @Override
            public Object get(int index) {
                return items[index];
            }

            @Override
            public int size() {
                return items.length;
            }
        };
    }
}
