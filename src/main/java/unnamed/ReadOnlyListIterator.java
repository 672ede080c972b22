/*
 * List iterator over a ReadOnlyList that starts at a given position. The cursor index comes from
 * WrappedIterator, and this class adds backward movement and the index queries; add and set always
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends WrappedIterator implements ListIterator
{
    public final ReadOnlyList list;

    public ReadOnlyListIterator( ReadOnlyList list, int index )
    {
        super( list );
        this.list = list;
        ReadOnlyList.Companion.getClass();
        // The start index is validated against the list size before it is stored.
        ListCompanion.checkPositionIndex( index, list.size() );
        this.index = index;
    }

    @Override
    public final void add( Object element )
    {
        throw new UnsupportedOperationException( "Operation is not supported for read-only collection" );
    }

    @Override
    public final boolean hasPrevious()
    {
        return index > 0;
    }

    @Override
    public final int nextIndex()
    {
        return index;
    }

    @Override
    public final Object previous()
    {
        // Decrements before reading, so from index 3 it returns element 2 and leaves the cursor at
        // 2; at index 0 it logs and returns null.
        if ( this.hasPrevious() )
        {
            index -= 1;
            return list.get( index );
        }

        AppLog.logUnreachable();
        return null;
    }

    @Override
    public final int previousIndex()
    {
        // At index 0 this gives -1, the ListIterator value for the start of the list.
        return index - 1;
    }

    @Override
    public final void set( Object element )
    {
        throw new UnsupportedOperationException( "Operation is not supported for read-only collection" );
    }
}
