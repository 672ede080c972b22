/*
 * Iterates a Coordinate array from the first element up, handing out the array's own Coordinate
 * objects one per call to next.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.locationtech.jts.geom.Coordinate;

/** Walks the coordinates of an array in order. */
public final class CoordinateIterator implements Iterator {
    public final Coordinate[] coordinates;
    /**
     * Position of the next coordinate; it starts at 0 and equals coordinates.length once all are
     * handed out.
     */
    public int index;

    public CoordinateIterator(Coordinate[] coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public boolean hasNext() {
        return index < coordinates.length;
    }

    @Override
    public Object next() {
        // Past the end it throws NoSuchElementException, not an array index error: on a
        // three-element array the fourth call throws.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return coordinates[index++];
    }
}
