package unnamed;

import java.util.Map;

/** A map entry whose value is a WrappedValue: reading it gives the wrapped value. */
public final class WrappedEntry implements Map.Entry {
    public final Map.Entry entry;

    public WrappedEntry(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public Object getKey() {
        return entry.getKey();
    }

    @Override
    public Object getValue() {
        WrappedValue wrapped = (WrappedValue) entry.getValue();
        return wrapped == null ? null : wrapped.get();
    }

    @Override
    public Object setValue(Object value) {
        return entry.setValue(value);
    }
}
