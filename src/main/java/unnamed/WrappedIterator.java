/*
 * A read-only iterator over three kinds of source: an IndexedList walked by position, an object
 * array, or another iterator whose first elements are skipped. hasNext and next switch on kind.
 * index holds the next position for lists and arrays, and the number of elements still to skip for
 * a wrapped iterator. remove throws for every kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// kind 0: indexed list, 1: array, otherwise: iterator that first skips a number of elements
public class WrappedIterator implements Iterator, ReadOnlyMarker {
    public final int kind;
    public final Object source;
    public int index;

    /**
     * Skipping is lazy: the limit is consumed only on the first hasNext or next call.
     */
    public WrappedIterator(LimitedIterable limited) {
        this.kind = 2;
        this.source = limited.source.iterator();
        this.index = limited.limit;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.index < ((IndexedList) this.source).size();
            case 1:
                return this.index < ((Object[]) this.source).length;
            default:
                Iterator it = (Iterator) this.source;
                // With limit 2 over a, b, c, this drops a and b and leaves index at 0, so next
                // returns c. If the source runs out first, hasNext is false.
                while (this.index > 0 && it.hasNext()) {
                    it.next();
                    this.index--;
                }
                return it.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                Object result = null;
                // The index advances only when an element exists.
                if (hasNext()) {
                    Object list = this.source;
                    int current = this.index;
                    this.index = current + 1;
                    result = ((IndexedList) list).get(current);
                } else {
                    AppLog.noSuchElement();
                }
                return result;
            case 1:
                try {
                    Object array = this.source;
                    int position = this.index;
                    this.index = position + 1;
                    return ((Object[]) array)[position];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // The failed increment is undone, so index stays at the array length after a
                    // call past the end.
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
            default:
                Iterator it = (Iterator) this.source;
                while (this.index > 0 && it.hasNext()) {
                    it.next();
                    this.index--;
                }
                return it.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public WrappedIterator(IndexedList list) {
        this.kind = 0;
        this.source = list;
    }

    public WrappedIterator(Object[] array) {
        this.kind = 1;
        array.getClass();
        this.source = array;
    }
}
