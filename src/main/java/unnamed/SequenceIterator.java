/*
 * A read-only iterator over the elements of sequence.b that returns each one passed through invoke
 * on sequence.c. hasNext and next delegate to one underlying iterator, and remove always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator
implements Iterator,
d70 {
    public final Iterator iterator;

    public final sn sequence;

    public SequenceIterator(sn sequence) {
        this.sequence = sequence;
        this.iterator = ((jq0)sequence.b).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return ((ty)this.sequence.c).invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
