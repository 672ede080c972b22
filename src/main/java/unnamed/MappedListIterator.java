/*
 * Read-only mapping view over a ListIterator: elements from next and previous pass through
 * mapFunction.function, while position queries and remove go straight to the wrapped iterator. add
 * and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.Objects;

public final class MappedListIterator implements ListIterator, Iterator {
    public final MapFunction mapFunction;
    public final Iterator delegate;

    public MappedListIterator(MapFunction mapFunction, ListIterator listIterator) {
        this.mapFunction = mapFunction;
        // A null iterator is rejected here rather than on first use.
        Objects.requireNonNull(listIterator);
        this.delegate = listIterator;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    // Applies the mapping function to an element of the underlying iterator
    public final Object map(Object obj) {
        return this.mapFunction.function.apply(obj);
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        // delegate is typed Iterator, but the constructor only stores a ListIterator, so these
        // casts hold.
        return ((ListIterator) this.delegate).hasPrevious();
    }

    @Override
    public final Object next() {
        return map(this.delegate.next());
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        return map(((ListIterator) this.delegate).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.delegate).previousIndex();
    }

    @Override
    public final void remove() {
        // Removes from the underlying list the element last returned by next or previous, under
        // the wrapped iterator's own rules.
        this.delegate.remove();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
