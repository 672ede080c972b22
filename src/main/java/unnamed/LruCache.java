/*
 * Map holding at most 100 entries: an insert that brings the size to 101 evicts the first-inserted
 * entry, since LinkedHashMap's default insertion order is kept.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap {

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return this.size() > 100;
    }

    private LruCache() {
        throw null;
    }

    public LruCache(int capacityHint) {
    }
}
