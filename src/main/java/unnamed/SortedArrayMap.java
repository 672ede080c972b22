package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A map sorted by key that keeps its first entries in an array and the rest in an overflow
 * TreeMap (the small sorted map of protobuf-lite). MapEntryIterator walks it.
 */
public class SortedArrayMap extends AbstractMap {
    public final int maxArraySize;
    public Object[] entries;
    public int entryCount;
    public Map overflowEntries = Collections.emptyMap();
    public boolean immutable;

    public SortedArrayMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
        this.entries = new Object[maxArraySize];
    }

    /** Which MapEntryIterator kind walks this map. */
    public int iteratorKind() {
        return 0;
    }

    public SortedArrayMapEntry newEntry(Comparable key, Object value) {
        return new SortedArrayMapEntry(this, key, value);
    }

    public final void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void makeImmutable() {
        if (!immutable) {
            overflowEntries = overflowEntries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(overflowEntries);
            immutable = true;
        }
    }

    /** The index of key in the array, or -(insertion point + 1) when it is absent. */
    public final int binarySearch(Comparable key) {
        int low = 0;
        int high = entryCount - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int cmp = key.compareTo(((SortedArrayMapEntry) entries[mid]).key);
            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    public final SortedMap overflow() {
        checkMutable();
        if (overflowEntries.isEmpty() && !(overflowEntries instanceof TreeMap)) {
            overflowEntries = new TreeMap();
        }
        return (SortedMap) overflowEntries;
    }

    @Override
    public int size() {
        return entryCount + overflowEntries.size();
    }

    @Override
    public boolean containsKey(Object key) {
        Comparable k = (Comparable) key;
        return binarySearch(k) >= 0 || overflowEntries.containsKey(k);
    }

    @Override
    public Object get(Object key) {
        Comparable k = (Comparable) key;
        int index = binarySearch(k);
        if (index >= 0) {
            return ((SortedArrayMapEntry) entries[index]).value;
        }
        return overflowEntries.get(k);
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        Comparable k = (Comparable) key;
        int index = binarySearch(k);
        if (index >= 0) {
            return ((SortedArrayMapEntry) entries[index]).setValue(value);
        }
        int insert = -(index + 1);
        if (insert >= maxArraySize) {
            return overflow().put(k, value);
        }
        if (entryCount == maxArraySize) {
            // The last array entry moves to the overflow map to make room.
            SortedArrayMapEntry last = (SortedArrayMapEntry) entries[maxArraySize - 1];
            entryCount--;
            overflow().put(last.key, last.value);
        }
        System.arraycopy(entries, insert, entries, insert + 1, entryCount - insert);
        entries[insert] = newEntry(k, value);
        entryCount++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        Comparable k = (Comparable) key;
        int index = binarySearch(k);
        if (index >= 0) {
            return removeArrayEntryAt(index);
        }
        if (overflowEntries.isEmpty()) {
            return null;
        }
        return overflowEntries.remove(k);
    }

    /** Removes the array entry at index and moves the first overflow entry into the array. */
    public final Object removeArrayEntryAt(int index) {
        checkMutable();
        Object removed = ((SortedArrayMapEntry) entries[index]).value;
        System.arraycopy(entries, index + 1, entries, index, entryCount - index - 1);
        entryCount--;
        entries[entryCount] = null;
        if (!overflowEntries.isEmpty()) {
            Iterator it = overflow().entrySet().iterator();
            Map.Entry first = (Map.Entry) it.next();
            entries[entryCount] = newEntry((Comparable) first.getKey(), first.getValue());
            entryCount++;
            it.remove();
        }
        return removed;
    }

    @Override
    public void clear() {
        checkMutable();
        for (int i = 0; i < entryCount; i++) {
            entries[i] = null;
        }
        entryCount = 0;
        if (!overflowEntries.isEmpty()) {
            overflowEntries.clear();
        }
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new MapEntryIterator(SortedArrayMap.this, iteratorKind());
            }

            @Override
            public int size() {
                return SortedArrayMap.this.size();
            }
        };
    }
}
