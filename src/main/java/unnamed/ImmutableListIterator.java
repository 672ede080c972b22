/*
 * Bidirectional read-only iterator over a zzca list, with a cursor that sits between elements. The
 * size is captured once at construction, so the bounds in hasNext and hasPrevious reflect the list
 * as it was then.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzca;

public final class ImmutableListIterator extends com.google.common.collect.UnmodifiableListIterator {
    public int cursor;
    public final zzca list;
    public final int size;

    /**
     * The start index may equal the size, which places the cursor after the last element; any
     * index outside 0..size fails Guava's checkPositionIndex.
     */
    public ImmutableListIterator(zzca listImpl, int i) {
        int size = listImpl.size();
        com.google.common.base.Preconditions.checkPositionIndex(i, size, "index");
        this.size = size;
        this.cursor = i;
        this.list = listImpl;
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    /**
     * Returns the element at the cursor and then advances. With size 3 and cursor 2, it returns
     * index 2 and leaves the cursor at 3, after which hasNext is false.
     */
    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return elementAt(i);
        }
        AppLog.noSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    /**
     * Steps the cursor back before reading, so next followed by previous returns the same element.
     * At either end, AppLog.noSuchElement is called instead.
     */
    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.cursor - 1;
            this.cursor = i;
            return elementAt(i);
        }
        AppLog.noSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.cursor - 1;
    }
}
