package unnamed;

import java.util.Map;
import java.util.Objects;

/** One array-held entry of a SortedArrayMap; setValue is refused once the map is immutable. */
public class SortedArrayMapEntry implements Map.Entry, Comparable {
    public final SortedArrayMap map;
    public final Comparable key;
    public Object value;

    public SortedArrayMapEntry(SortedArrayMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        map.checkMutable();
        Object old = value;
        value = newValue;
        return old;
    }

    @Override
    public int compareTo(Object other) {
        return key.compareTo(((SortedArrayMapEntry) other).key);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry e = (Map.Entry) o;
        return Objects.equals(key, e.getKey()) && Objects.equals(value, e.getValue());
    }

    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
