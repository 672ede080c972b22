/*
 * Live view of an ArrayHashMap's values. Reads and removals go straight to the map, so changes
 * show on both sides. Adding is rejected because a bare value has no key. Every mutating call
 * first asks the map to check that it is mutable.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection extends AbstractCollection implements Collection, MutableCollectionMarker {
	
	public final ArrayHashMap map;

	public MapValuesCollection(ArrayHashMap arrayHashMap) {
		map = arrayHashMap;
	}

	public final boolean add(Object obj) {
		throw new UnsupportedOperationException();
	}

	/**
	 * The null check comes first, so a null argument throws NullPointerException rather than
	 * UnsupportedOperationException.
	 */
	public final boolean addAll(Collection collection) {
		if(collection == null)
			throw new NullPointerException();
		throw new UnsupportedOperationException();
	}

	public final void clear() {
		map.clear();
	}

	public final boolean contains(Object obj) {
		return map.containsValue(obj);
	}

	public final boolean isEmpty() {
		return map.isEmpty();
	}

	public final Iterator iterator() {
		return new ArrayHashMapIterator(map, 2);
	}

	public final boolean remove(Object obj) {
		ArrayHashMap map = this.map;
		map.checkMutable();
		// Removes the single entry at the index indexOfValue returns. A negative index means no
		// match, and the map is left untouched.
		int i = map.indexOfValue(obj);
		if(i < 0)
			return false;
		else
			map.removeAt(i);
		return true;
	}

	public final boolean removeAll(Collection collection) {
		if(collection == null)
			throw new NullPointerException();
		map.checkMutable();
		// AbstractCollection.removeAll removes through this view's iterator, so the mutability
		// check runs once before the walk.
		return super.removeAll(collection);
	}

	public final boolean retainAll(Collection collection) {
		if(collection == null)
			throw new NullPointerException();
		map.checkMutable();
		return super.retainAll(collection);
	}

	public final int size() {
		// Each entry holds one value, so the view's size is the map's length.
		return map.length;
	}
}
