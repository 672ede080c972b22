/*
 * Iterates the entries of either a SortedArrayMap (kind 0) or a CompactSortedMap (any other kind);
 * both keep entryCount entries in an entries array plus an overflowEntries map. index records the
 * last array position returned, starting at -1. Once it reaches entryCount, calls go to an
 * overflow iterator created on first use. nextCalled allows one remove per next, and removing an
 * array entry steps index back so the following next reads that position again.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

// Walks the array-backed entries of a sorted map first, then its overflow entries.
public final class MapEntryIterator implements Iterator {
    public boolean nextCalled;
    public Iterator entryIterator;
    public final int kind;
    public final AbstractMap map;
    /**
     * Keeps counting past entryCount while overflow entries are returned, which is how remove
     * tells an array entry from an overflow one.
     */
    public int index;

    public MapEntryIterator(AbstractMap map, int kind) {
        this.kind = kind;
        this.map = map;
        this.index = -1;
    }

    public final Iterator getEntryIterator() {
        int kind = this.kind;
        AbstractMap map = this.map;
        switch (kind) {
            case 0:
                // Created once and reused, so overflow iteration keeps its position across calls.
                if (this.entryIterator == null) {
                    this.entryIterator = ((SortedArrayMap) map).overflowEntries.entrySet().iterator();
                }
                return this.entryIterator;
            default:
                if (this.entryIterator == null) {
                    this.entryIterator = ((CompactSortedMap) map).overflowEntries.entrySet().iterator();
                }
                return this.entryIterator;
        }
    }

    @Override
    public final boolean hasNext() {
        int kind = this.kind;
        AbstractMap map = this.map;
        switch (kind) {
            case 0:
                int nextIndex = this.index + 1;
                SortedArrayMap se = (SortedArrayMap) map;
                // With entryCount 3 and index 2, nextIndex 3 is not below 3, so the answer comes
                // from the overflow map; the isEmpty test avoids creating its iterator when it
                // holds nothing.
                return nextIndex < se.entryCount || (!se.overflowEntries.isEmpty() && getEntryIterator().hasNext());
            default:
                int nextIndex2 = this.index + 1;
                CompactSortedMap oq = (CompactSortedMap) map;
                return nextIndex2 < oq.entryCount || (!oq.overflowEntries.isEmpty() && getEntryIterator().hasNext());
        }
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        AbstractMap map = this.map;
        switch (kind) {
            case 0:
                this.nextCalled = true;
                int index = this.index + 1;
                this.index = index;
                SortedArrayMap se = (SortedArrayMap) map;
                if (index < se.entryCount) {
                    return (SortedArrayMapEntry) se.entries[index];
                }
                // Past the array, the overflow iterator's own next decides what happens when it is
                // exhausted.
                return (Map.Entry) getEntryIterator().next();
            default:
                this.nextCalled = true;
                int index2 = this.index + 1;
                this.index = index2;
                CompactSortedMap oq = (CompactSortedMap) map;
                if (index2 < oq.entryCount) {
                    return (CompactSortedMapEntry) oq.entries[index2];
                }
                return (Map.Entry) getEntryIterator().next();
        }
    }

    @Override
    public final void remove() {
        int kind = this.kind;
        AbstractMap map = this.map;
        switch (kind) {
            case 0:
                if (this.nextCalled) {
                    this.nextCalled = false;
                    SortedArrayMap se = (SortedArrayMap) map;
                    // checkMutable runs before either removal path.
                    se.checkMutable();
                    int i = this.index;
                    // With entryCount 3, after next returned position 1, index becomes 0 and
                    // position 1 is removed, so the next call reads position 1 again.
                    if (i < se.entryCount) {
                        this.index = i - 1;
                        se.removeArrayEntryAt(i);
                        return;
                    }
                    getEntryIterator().remove();
                    return;
                }
                // Reached when remove comes before any next, or twice after one next.
                Checks.illegalState("remove() was called before next()");
                return;
            default:
                if (this.nextCalled) {
                    this.nextCalled = false;
                    CompactSortedMap oq = (CompactSortedMap) map;
                    int i2 = CompactSortedMap.sharedValue;
                    oq.checkMutable();
                    int i3 = this.index;
                    if (i3 < oq.entryCount) {
                        this.index = i3 - 1;
                        oq.removeArrayEntryAt(i3);
                        return;
                    }
                    getEntryIterator().remove();
                    return;
                }
                Checks.illegalState("remove() was called before next()");
                return;
        }
    }
}
