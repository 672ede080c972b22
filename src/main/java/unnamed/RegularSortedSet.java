/*
 * Immutable navigable set over the list elements, kept in the order of the comparator d given to
 * the superclass. Membership tests and the lower, floor, ceiling and higher lookups binary-search
 * that list. upperBoundIndex and lowerBoundIndex turn a search result into an insertion index,
 * which the lookups map to an element, or to null past either end. containsAll and equals walk
 * both collections in step when a61.c(d, other) holds, and otherwise fall back to per-element
 * checks.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/** An immutable sorted set backed by a sorted list. */
public final class RegularSortedSet extends j30 {

  public static final RegularSortedSet EMPTY =
      new RegularSortedSet(cn0.e, fg0.b);

  public final transient a30 elements;

  public RegularSortedSet(a30 elements, Comparator comparator) {
    super(comparator);
    this.elements = elements;
  }

  @Override
  public final a30 a() {
    return elements;
  }

  @Override
  public final k31 iterator() {
    return elements.listIterator(0);
  }

  @Override
  public final Iterator descendingIterator() {
    return elements.q().listIterator(0);
  }

  @Override
  public final int size() {
    return elements.size();
  }

  @Override
  public final boolean contains(Object o) {
    // Null is never a member, and a ClassCastException from d on an incomparable object is
    // reported as not contained.
    if (o == null) {
      return false;
    }
    try {
      return Collections.binarySearch(elements, o, d) >= 0;
    } catch (ClassCastException e) {
      return false;
    }
  }

  @Override
  public final boolean containsAll(Collection targets) {
    // Both are sorted by the same comparator: walk them together
    if (a61.c(d, targets) && targets.size() > 1) {
      k31 i = iterator();
      Iterator j = targets.iterator();
      if (!i.hasNext()) {
        return false;
      }
      Object next = j.next();
      Object current = i.next();
      try {
        while (true) {
          int cmp = d.compare(current, next);
          if (cmp < 0) {
            if (!i.hasNext()) {
              return false;
            }
            current = i.next();
          } else if (cmp == 0) {
            if (!j.hasNext()) {
              return true;
            }
            next = j.next();
          } else if (cmp > 0) {
            return false;
          }
        }
      } catch (NullPointerException | ClassCastException e) {
        return false;
      }
    } else {
      return super.containsAll(targets);
    }
  }

  @Override
  public final int b(Object[] target) {
    return elements.b(target);
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof Set)) {
      return false;
    }

    Set that = (Set) object;
    // Sizes are checked first, so an in-step walk that matches every element proves equality
    // without checking the other direction.
    if (elements.size() != that.size()) {
      return false;
    } else if (isEmpty()) {
      return true;
    }

    if (a61.c(d, that)) {
      Iterator otherIterator = that.iterator();
      try {
        k31 iterator = iterator();
        Object element;
        Object otherElement;
        do {
          if (!iterator.hasNext()) {
            return true;
          }
          element = iterator.next();
          otherElement = otherIterator.next();
        } while (otherElement != null && d.compare(element, otherElement) == 0);
        return false;
      } catch (ClassCastException | NoSuchElementException e) {
        return false;
      }
    }
    return containsAll(that);
  }

  @Override
  public final Object first() {
    if (isEmpty()) {
      gb.k();
      return null;
    }
    return elements.get(0);
  }

  @Override
  public final Object last() {
    if (isEmpty()) {
      gb.k();
      return null;
    }
    return elements.get(elements.size() - 1);
  }

  @Override
  public final Object lower(Object element) {
    // Example with [10,20,30]: lower(20) gets index 1 from the search, keeps it because the bound
    // is exclusive, steps back to 0 and returns 10. floor(20) gets 2 and returns 20. lower(5) gets
    // insertion point 0, so -1 and null.
    int index = upperBoundIndex(element, false) - 1;
    if (index == -1) {
      return null;
    } else {
      return elements.get(index);
    }
  }

  @Override
  public final Object floor(Object element) {
    int index = upperBoundIndex(element, true) - 1;
    if (index == -1) {
      return null;
    } else {
      return elements.get(index);
    }
  }

  @Override
  public final Object ceiling(Object element) {
    // With [10,20,30], ceiling(20) returns 20 at index 1 and higher(20) returns 30 at index 2.
    // higher(30) reaches index 3, which equals size, and returns null.
    int index = lowerBoundIndex(element, true);
    if (index == elements.size()) {
      return null;
    } else {
      return elements.get(index);
    }
  }

  @Override
  public final Object higher(Object element) {
    int index = lowerBoundIndex(element, false);
    if (index == elements.size()) {
      return null;
    } else {
      return elements.get(index);
    }
  }

  public final RegularSortedSet subSet(int fromIndex, int toIndex) {
    // The full range returns this instance, and an empty or reversed range returns j30.q(d) rather
    // than an empty sublist.
    if (fromIndex == 0 && toIndex == elements.size()) {
      return this;
    } else if (fromIndex < toIndex) {
      return new RegularSortedSet(elements.subList(fromIndex, toIndex), d);
    } else {
      return j30.q(d);
    }
  }

  public final int upperBoundIndex(Object fromElement, boolean inclusive) {
    // Throws NullPointerException for a null argument before any search.
    fromElement.getClass();
    int index = Collections.binarySearch(elements, fromElement, d);
    // A miss returns -(insertion point) - 1, so ~index is the insertion point; a hit counts the
    // match as inside the bound only when inclusive.
    return index >= 0
        ? (inclusive ? index + 1 : index)
        : ~index;
  }

  public final int lowerBoundIndex(Object toElement, boolean inclusive) {
    toElement.getClass();
    int index = Collections.binarySearch(elements, toElement, d);
    return index >= 0
        ? (inclusive ? index : index + 1)
        : ~index;
  }

  @Override
  public final boolean h() {
    return elements.h();
  }

  @Override
  public final int e() {
    return elements.e();
  }

  @Override
  public final Object[] d() {
    return elements.d();
  }

  @Override
  public final int g() {
    return elements.g();
  }
}
