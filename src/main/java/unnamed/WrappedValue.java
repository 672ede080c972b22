package unnamed;

/** A value held in a map in wrapped form; get() gives the value itself. */
public final class WrappedValue {
    public Object value;

    public WrappedValue(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
