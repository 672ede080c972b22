/*
 * Set view whose contents live in a BackingMap. Membership, size, clearing, iteration and removal
 * go straight to the map, while the bulk mutators first call ensureMutable and then delegate to
 * the superclass loops. The no-argument constructor gives each view its own new map, and EMPTY
 * wraps the shared BackingMap.EMPTY_STORAGE.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class KeySetView extends AbstractSetBase implements Serializable {
    public static final KeySetView EMPTY = new KeySetView(BackingMap.EMPTY_STORAGE);
    public final BackingMap map;

    public KeySetView() {
        super(0);
        BackingMap map = new BackingMap();
        this.map = map;
    }

    @Override
    public int getSize() {
        return this.map.size;
    }

    @Override
    public boolean add(Object obj) {
        // Reports a change only when addKey returns a non-negative value.
        return this.map.addKey(obj) >= 0;
    }

    @Override
    public boolean addAll(Collection collection) {
        // Dereferencing the argument makes a null collection fail with NullPointerException before
        // the map is touched.
        collection.getClass();
        this.map.ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new BackingIterator(this.map, 1);
    }

    @Override
    public boolean remove(Object obj) {
        BackingMap backingMap = this.map;
        // ensureMutable is called before the lookup, so even removing an absent element requires a
        // mutable map.
        backingMap.ensureMutable();
        int indexOf = backingMap.indexOf(obj);
        // A negative index means the element is absent and nothing changes.
        if (indexOf < 0) {
            return false;
        }
        backingMap.removeAt(indexOf);
        return true;
    }

    @Override
    public boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.ensureMutable();
        return super.retainAll(collection);
    }

    public KeySetView(BackingMap backingMap) {
        super(0);
        // Rejects a null map at construction rather than on first use.
        Objects.requireNonNull(backingMap);
        this.map = backingMap;
    }
}
