package unnamed;

/**
 * The second copy of the small sorted map (another shaded protobuf-lite); it works as
 * SortedArrayMap and is walked by MapEntryIterator kind 1.
 */
public class CompactSortedMap extends SortedArrayMap {
    /** The default array size of these maps. */
    public static final int sharedValue = 16;

    public CompactSortedMap(int maxArraySize) {
        super(maxArraySize);
    }

    @Override
    public int iteratorKind() {
        return 1;
    }

    @Override
    public SortedArrayMapEntry newEntry(Comparable key, Object value) {
        return new CompactSortedMapEntry(this, key, value);
    }
}
