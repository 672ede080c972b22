/*
 * Shows one range of a RangeTable's key array as a Set; size comes from the offsets and membership
 * from a binary search over that range.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzabe;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Keys of the table between offsets[index] and offsets[index + 1]; index -1 starts at 0.
 */
public final class RangeKeySet extends AbstractSet<Object> {

    public final RangeTable table;

    public final int index;

    public RangeKeySet(RangeTable table, int index) {
        this.table = table;
        this.index = index;
    }

    public final int getStart() {
        int index = this.index;
        RangeTable table = this.table;
        // Range i ends at offsets[i + 1]. Example: offsets {3, 7} gives range -1 as 0..3 and range
        // 0 as 3..7, so size 4.
        return index == -1? 0: table.offsets[index];
    }

    public final int getEnd() {
        return table.offsets[index + 1];
    }

    @Override
    public final boolean contains(Object key) {
        int start = getStart();
        int end = getEnd();
        Object[] objects = this.table.keys;
        TypedComparator comparator;
        // Range -1 is searched with RangeTable.keyComparator and every other range with zzabe.b.
        // Each range must be sorted by its comparator for binarySearch to give correct results.
        if (this.index == -1) {
            comparator = RangeTable.keyComparator;
            int index = Arrays.binarySearch(objects, start, end, key, comparator);
            return index >= 0;
        }
        comparator = zzabe.b;
        int index = Arrays.binarySearch(objects, start, end, key, comparator);
        return index >= 0;
    }

    @Override
    public final Iterator<Object> iterator() {
        return new RangeKeyIterator(this, 0);
    }

    @Override
    public final int size() {
        return getEnd() - getStart();
    }
}
