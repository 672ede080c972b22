/*
 * A closed integer range first..last built on IntProgression, where any range with first greater
 * than last is empty. All empty ranges are equal to each other and hash to -1 whatever their
 * bounds, so 5..2 equals EMPTY (1..0).
 */
package unnamed;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntRange intRange = (IntRange) obj;
                if (this.first != intRange.first || this.last != intRange.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For example, 2..5 hashes to 2 * 31 + 5 = 67.
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        // Prints the stored bounds, e.g. "2..5"; an empty range still prints its bounds, such as
        // "1..0".
        return "" + this.first + ".." + this.last;
    }

    public IntRange(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
