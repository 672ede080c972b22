/*
 * Yields each coordinate of the array once, in a pseudo-random order, by drawing from a shrinking
 * pool of indices. The fixed seed 13 gives the same order every time for arrays of the same
 * length.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

import org.locationtech.jts.geom.Coordinate;

public final class ShuffleIterator implements Iterator {
    public final Coordinate[] items;
    public final int[] order;
    /**
     * Last live position in order; the pool is order[0..remaining], and -1 means exhausted.
     */
    public int remaining;
    public final Random random = new Random(13);

    public ShuffleIterator(Coordinate[] coordinateArr) {
        this.items = coordinateArr;
        this.order = new int[coordinateArr.length];
        for (int i = 0; i < coordinateArr.length; i++) {
            this.order[i] = i;
        }
        this.remaining = coordinateArr.length - 1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.remaining >= 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Picks a random live slot, returns its item and moves the last live index into that slot.
        // For example, with 3 items and order [0,1,2], drawing slot 0 returns item 0, leaves [2,1]
        // live and sets remaining to 1. Calling next after hasNext is false passes 0 to nextInt,
        // which throws IllegalArgumentException.
        int nextInt = this.random.nextInt(this.remaining + 1);
        int[] iArr = this.order;
        int i = iArr[nextInt];
        Coordinate coordinate = this.items[i];
        iArr[nextInt] = iArr[this.remaining];
        this.remaining--;
        return coordinate;
    }
}
