/*
 * Read-only Map base whose mutators throw UnsupportedOperationException and whose entry, key and
 * value views are built on first use and cached. The views and toString cast this to LookupMap and
 * read its size and table, so a subclass that is not a LookupMap fails with ClassCastException
 * there. get is the one abstract lookup; containsKey and getOrDefault treat a null result as an
 * absent key.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class UnmodifiableMapBase implements Map, Serializable {
    /**
     * The cached views are transient, so they are left out of serialization and rebuilt on first
     * use afterwards.
     */
    public transient EntrySetView entrySetView;
    public transient KeySetView keySetView;
    public transient ValuesView valuesView;

    public static <K, V> MapBuilder builder() {
        return new MapBuilder(4);
    }

    @Override // java.util.Map
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        // A key counts as present only when get returns non-null.
        return get(obj) != null;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        ValuesView valuesView = this.valuesView;
        if (valuesView == null) {
            LookupMap hn = (LookupMap) this;
            // The same ValuesView class backs keySet with first argument 0. This one, built with
            // 1, is shared with values().
            valuesView = new ValuesView(1, hn.size, hn.table);
            this.valuesView = valuesView;
        }
        return valuesView.contains(obj);
    }

    @Override // java.util.Map
    public final Set entrySet() {
        EntrySetView entrySetView = this.entrySetView;
        if (entrySetView == null) {
            LookupMap hn = (LookupMap) this;
            entrySetView = new EntrySetView(hn, hn.table, hn.size);
            this.entrySetView = entrySetView;
        }
        return entrySetView;
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Map) {
            // Any Map with equal entries is equal, whatever its class, because the comparison is
            // between entry sets.
            return ((Value) entrySet()).equals(((Map) obj).entrySet());
        }
        return false;
    }

    @Override // java.util.Map
    public abstract Object get(Object obj);

    @Override // java.util.Map
    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        // The default is returned whenever get gives null.
        return obj3 != null ? obj3 : obj2;
    }

    @Override // java.util.Map
    public final int hashCode() {
        EntrySetView entrySetView = this.entrySetView;
        if (entrySetView == null) {
            LookupMap hn = (LookupMap) this;
            entrySetView = new EntrySetView(hn, hn.table, hn.size);
            this.entrySetView = entrySetView;
        }
        // The hash is derived from the entry set, matching equals, which also compares entry sets.
        return ObjectsUtil.setHashCode(entrySetView);
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return ((LookupMap) this).size() == 0;
    }

    @Override // java.util.Map
    public final Set keySet() {
        KeySetView keySetView = this.keySetView;
        if (keySetView == null) {
            LookupMap hn = (LookupMap) this;
            ValuesView valuesView = new ValuesView(0, hn.size, hn.table);
            keySetView = new KeySetView(hn, valuesView);
            this.keySetView = keySetView;
        }
        return keySetView;
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int i = ((LookupMap) this).size;
        // The initial capacity is eight characters per entry, worked out in long and capped at
        // 2^30, so a huge size cannot overflow int; three entries reserve 24. An empty map prints
        // "{}".
        EdgeSlideBase.checkNonNegative(i, "size");
        StringBuilder sb = new StringBuilder((int) Math.min(i * 8L, 1073741824L));
        sb.append('{');
        boolean z = true;
        ReadOnlyIterator it = ((EntrySetView) entrySet()).iterator();
        while (true) {
            IndexedListIterator indexedListIterator = (IndexedListIterator) it;
            if (indexedListIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) indexedListIterator.next();
                // The ", " separator goes before every entry except the first, e.g. "{a=1, b=2}".
                if (!z) {
                    sb.append(", ");
                }
                sb.append(entry.getKey());
                sb.append('=');
                sb.append(entry.getValue());
                z = false;
            } else {
                sb.append('}');
                return sb.toString();
            }
        }
    }

    @Override // java.util.Map
    public final Collection values() {
        ValuesView valuesView = this.valuesView;
        if (valuesView == null) {
            LookupMap hn = (LookupMap) this;
            valuesView = new ValuesView(1, hn.size, hn.table);
            this.valuesView = valuesView;
        }
        return valuesView;
    }
}
