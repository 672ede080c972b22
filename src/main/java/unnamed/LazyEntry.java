package unnamed;

import java.util.Map;

/** A map entry whose value is a LazyValue: reading it gives the computed value. */
public final class LazyEntry implements Map.Entry {
    public final Map.Entry entry;

    public LazyEntry(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public Object getKey() {
        return entry.getKey();
    }

    @Override
    public Object getValue() {
        LazyValue lazy = (LazyValue) entry.getValue();
        return lazy == null ? null : lazy.get();
    }

    @Override
    public Object setValue(Object value) {
        return entry.setValue(value);
    }
}
