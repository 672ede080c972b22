/*
 * Holds either one non-null value or nothing, with one shared empty instance; a null field marks
 * absence, so of refuses null and get throws when nothing is held.
 */
package unnamed;

/** A value that may be absent (guava's Optional). */
public final class OptionalValue {
    /**
     * Every absent() call returns this same instance.
     */
    private static final OptionalValue ABSENT = new OptionalValue(null);

    private final Object value;

    private OptionalValue(Object value) {
        this.value = value;
    }

    public static OptionalValue of(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new OptionalValue(value);
    }

    public static OptionalValue absent() {
        return ABSENT;
    }

    public boolean isPresent() {
        return value != null;
    }

    public Object get() {
        if (value == null) {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }
        return value;
    }
}
