/*
 * Wraps one value, which may be null.
 */
package unnamed;

/** Holds one value. */
public final class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // String.valueOf turns a null value into the text "null" instead of throwing.
        return String.valueOf(value);
    }
}
