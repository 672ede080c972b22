package unnamed;

/** The entry type of CompactSortedMap. */
public class CompactSortedMapEntry extends SortedArrayMapEntry {
    public CompactSortedMapEntry(CompactSortedMap map, Comparable key, Object value) {
        super(map, key, value);
    }
}
