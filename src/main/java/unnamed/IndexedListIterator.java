package unnamed;

import java.util.ListIterator;

/**
 * Read-only {@code ListIterator} over the positions {@code 0} to {@code size}. Override the
 * {@link #getItem(int)} method to specify list elements.
 */
public abstract class IndexedListIterator<E> extends ReadOnlyIterator<E>
	implements ListIterator<E> {
	public final int size;
	public int index;

	public IndexedListIterator(int size, int index) {
		com.google.common.base.Preconditions.checkPositionIndex(index, size);
		this.size = size;
		this.index = index;
	}

	/**
	 * Returns the element with the specified index. This method is called by {@link #next()} and
	 * {@link #previous()}.
	 */
	public abstract E getItem(int position);

	@Override
	public final boolean hasNext() {
		return index < size;
	}

	@Override
	public final E next() {
		if(hasNext()) return getItem(index++);
		else AppLog.noSuchElement();
		return null;
	}

	@Override
	public final int nextIndex() {
		return index;
	}

	@Override
	public final boolean hasPrevious() {
		return index > 0;
	}

	@Override
	public final E previous() {
		if(hasPrevious()) return getItem(--index);
		else AppLog.noSuchElement();
		return null;
	}

	@Override
	public final int previousIndex() {
		return index - 1;
	}

	@Override
	public final void set(E e) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void add(E e) {
		throw new UnsupportedOperationException();
	}
}
