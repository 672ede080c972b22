/*
 * Immutable pair of an int index and a value, compared by both. Indexes must match and values must
 * be equal by equals, with two nulls counting as equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue {

    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IndexedValue)) return false;

        IndexedValue that = (IndexedValue) other;
        if (index != that.index) return false;
        if (!Intrinsics.areEqual(value, that.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: index 3 with a null value hashes to 31 * 3 + 0 = 93.
        int result = Integer.hashCode(index);
        result = 31 * result + (value == null ? 0 : value.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "IndexedValue(index=" + index + ", value=" + value + ")";
    }

}
