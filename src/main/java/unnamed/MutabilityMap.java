/*
 * A LinkedHashMap that can be frozen. Each mutator first calls ensureMutable, which reports
 * through ErrorReporter when the map is frozen. put and putAll reject null keys and values. equals
 * and hashCode compare and hash byte array values through hashCodeOf and Arrays.equals, not by
 * identity. EMPTY is a shared frozen instance, and mutableCopy gives an editable copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MutabilityMap extends LinkedHashMap {
    public static final MutabilityMap EMPTY;
    public boolean isMutable;

    public MutabilityMap() {
        super();
        this.isMutable = true;
    }

    /**
     * isMutable keeps its default of false here, so a copy made with this constructor is frozen
     * unless the caller sets the flag.
     */
    public MutabilityMap(Map mapToCopy) {
        super(mapToCopy);
    }

    public static int hashCodeOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] arr = (byte[]) obj;
            int length = arr.length;
            // Byte arrays are hashed with ByteHasher over their full length, and a result of 0 is
            // turned into 1.
            int hash = ByteHasher.partialHash(length, arr, 0, length);
            return hash == 0 ? 1 : hash;
        }
        if (!(obj instanceof LazyMessage))
            return obj.hashCode();
        // LazyMessage keys or values are reported as unsupported. If the report returns, they hash
        // to 0.
        ErrorReporter.reportUnsupported();
        return 0;
    }

    public final MutabilityMap mutableCopy() {
        // An empty source gets a fresh mutable map instead of a copy.
        if (isEmpty())
            return new MutabilityMap();
        MutabilityMap copy = new MutabilityMap(this);
        copy.isMutable = true;
        return copy;
    }

    public final void ensureMutable() {
        if (!isMutable)
            ErrorReporter.reportUnsupported();
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        if (isEmpty())
            return Collections.EMPTY_SET;
        return super.entrySet();
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Map) {
            Map rhs = (Map) o;
            if (this != rhs) {
                if (this.size() != rhs.size()) return false;
                for (Map.Entry entry: (Set<Map.Entry>) entrySet()) {
                    if (!rhs.containsKey(entry.getKey())) return false;
                    Object value = entry.getValue();
                    Object rhsValue = rhs.get(entry.getKey());
                    // Arrays compare by identity under equals, so byte array values are compared
                    // element by element instead.
                    if (value instanceof byte[] && rhsValue instanceof byte[]) {
                        if (!Arrays.equals((byte[]) value, (byte[]) rhsValue))
                            return false;
                    } else if (!value.equals(rhsValue)) return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (Map.Entry entry: (Set<Map.Entry>) entrySet())
            hash += hashCodeOf(entry.getKey()) ^ hashCodeOf(entry.getValue());
        return hash;
    }

    @Override
    public final Object put(Object key, Object value) {
        ensureMutable();
        // The getClass calls raise a NullPointerException for a null key or value before anything
        // is stored.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        this.ensureMutable();
        // Every entry is checked before super.putAll runs, so one null key or value rejects the
        // whole batch with nothing added.
        for (Object key: map.keySet()) {
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    static  {
        EMPTY = new MutabilityMap();
        EMPTY.isMutable = false;
    }
}
