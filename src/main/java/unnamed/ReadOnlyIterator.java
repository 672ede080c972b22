package unnamed;

import java.util.Iterator;

/**
 * A base for iterators that never support removal.
 */
public abstract class ReadOnlyIterator implements Iterator {
    @Override
    public final void remove() {
        // Removal always throws, whatever the subclass does.
        throw new UnsupportedOperationException();
    }
}
