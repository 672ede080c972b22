/*
 * Array-backed list whose live elements occupy the first size slots of elements; slots beyond size
 * are spare capacity. Each mutator calls ensureMutable first and increments modCount afterwards,
 * and capacity grows through GrowthMath.grow. equals and hashCode follow the java.util.List
 * formulas, so instances compare with other lists. A shared empty list with the mutable flag off
 * is created at class load.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzgu;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class MutableObjectArrayList extends MutabilityAwareList implements RandomAccess
{
    public Object[] elements;
    public int size;
    public static final Object[] EMPTY_ARRAY;
    public static final MutableObjectArrayList EMPTY_LIST;
    
    public MutableObjectArrayList(final Object[] elements, final int size, final boolean mutable) {
        super(mutable);
        this.elements = elements;
        this.size = size;
    }
    
    @Override
    public final void add(final int index, final Object o) {
        this.ensureMutable();
        if (index < 0 || index > this.size) {
            IndexChecks.fail(MessageFormats.indexMessage(index, "Index:", this.size, ", Size:"));
            return;
        }
        final int n = index + 1;
        final Object[] elements = this.elements;
        final int length = elements.length;
        // With spare room, the tail shifts one slot right in place. When the array is full, a
        // larger array is allocated and the head and tail are copied around a gap at index.
        // Example: size 3, index 1 moves elements 1..2 to slots 2..3.
        if (this.size < length) {
            System.arraycopy(elements, index, elements, n, this.size - index);
        }
        else {
            this.elements = new Object[GrowthMath.grow(length, 3, 2, 1, 10)];
            System.arraycopy(elements, 0, this.elements, 0, index);
            System.arraycopy(elements, index, this.elements, n, this.size - index);
        }
        this.elements[index] = o;
        ++this.size;
        ++this.modCount;
    }
    
    /**
     * Valid positions are 0 through size-1; add, unlike this check, also accepts size.
     */
    public final void checkIndex(final int n) {
        if (n < 0 || n >= this.size) {
            IndexChecks.fail(MessageFormats.indexMessage(n, "Index:", this.size, ", Size:"));
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        // Lists without RandomAccess go to the superclass, so the indexed loops below only run
        // where get is cheap.
        if (!(o instanceof RandomAccess)) {
            return super.equals(o);
        }
        final List list = (List)o;
        final int size = this.size;
        if (size != list.size()) {
            return false;
        }
        if (o instanceof MutableObjectArrayList) {
            final MutableObjectArrayList list2 = (MutableObjectArrayList)o;
            for (int i = 0; i < size; ++i) {
                if (!this.elements[i].equals(list2.elements[i])) {
                    return false;
                }
            }
        }
        else {
            for (int j = 0; j < size; ++j) {
                if (!this.elements[j].equals(list.get(j))) {
                    return false;
                }
            }
        }
        return true;
    }
    
    @Override
    public final Object get(final int n) {
        this.checkIndex(n);
        return this.elements[n];
    }
    
    @Override
    public final int hashCode() {
        // Uses the 31-based formula of java.util.List.hashCode, so an empty list hashes to 1 and
        // [x] hashes to 31 + x.hashCode().
        final int size = this.size;
        int n = 1;
        for (int i = 0; i < size; ++i) {
            n = n * 31 + this.elements[i].hashCode();
        }
        return n;
    }
    
    @Override
    public final Object remove(int index) {
        this.ensureMutable();
        this.checkIndex(index);
        final Object[] elements = this.elements;
        final Object o = elements[index];
        final int size = this.size;
        // Removing the last element needs no shift; otherwise the tail moves one slot left.
        // Example: size 4, index 1 copies 2 elements.
        if (index < size - 1) {
            System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        }
        --this.size;
        ++this.modCount;
        return o;
    }
    
    @Override
    public final Object set(int index, final Object o) {
        this.ensureMutable();
        this.checkIndex(index);
        final Object[] elements = this.elements;
        final Object o2 = elements[index];
        elements[index] = o;
        ++this.modCount;
        return o2;
    }
    
    @Override
    public final int size() {
        return this.size;
    }
    
    @Override
    public final zzgu zzd(final int n) {
        if (n >= this.size) {
            return new MutableObjectArrayList((n == 0) ? MutableObjectArrayList.EMPTY_ARRAY : Arrays.copyOf(this.elements, n), this.size, true);
        }
        Checks.fail();
        return null;
    }
    
    @Override
    public final boolean add(final Object o) {
        this.ensureMutable();
        final int size = this.size;
        Object[] array = this.elements;
        if (size == array.length) {
            array = Arrays.copyOf(this.elements, GrowthMath.grow(array.length, 3, 2, 1, 10));
            this.elements = array;
        }
        array[this.size++] = o;
        ++this.modCount;
        return true;
    }
    
    static {
        // EMPTY_LIST shares EMPTY_ARRAY and is created with the mutable flag false.
        EMPTY_LIST = new MutableObjectArrayList(EMPTY_ARRAY = new Object[0], 0, false);
    }
}
