/*
 * Bundles a final value, a mutable int count and its own empty insertion-ordered LinkedHashMap per
 * entry.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CacheEntry {
    public final Object value;
    public int count;
    public final LinkedHashMap entries;

    public CacheEntry(CacheOwner owner, Object v, int c) {
        value = v;
        count = c;
        entries = new LinkedHashMap();
    }
}
