package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** The headers or trailers of a call: values under MetadataKeys, in the order they were put. */
public final class Metadata {
    private final List<Map.Entry<MetadataKey, Object>> entries = new ArrayList<>();

    public void put(MetadataKey key, Object value) {
        entries.add(new java.util.AbstractMap.SimpleImmutableEntry<>(key, value));
    }

    /** The last value under the key, or null. */
    public Object get(MetadataKey key) {
        Object value = null;
        for (Map.Entry<MetadataKey, Object> entry : entries) {
            if (entry.getKey().equals(key)) {
                value = entry.getValue();
            }
        }
        return value;
    }

    /** Removes every value under the key. */
    public void discardAll(MetadataKey key) {
        for (Iterator<Map.Entry<MetadataKey, Object>> it = entries.iterator(); it.hasNext(); ) {
            if (it.next().getKey().equals(key)) {
                it.remove();
            }
        }
    }

    @Override
    public String toString() {
        return "Metadata(" + entries + ")";
    }
}
