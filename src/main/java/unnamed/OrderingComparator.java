/*
 * Guava Ordering with two behaviours chosen by kind: kind 0 compares Comparable values by natural
 * order, and any other kind compares Pair2 objects by key, then by rank.
 */
package unnamed;

import java.io.Serializable;

public final class OrderingComparator extends com.google.common.collect.Ordering implements Serializable {
    public static final OrderingComparator NATURAL = new OrderingComparator(0);
    public static final OrderingComparator REVERSE = new OrderingComparator(1);

    public final int kind;
    public OrderingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object object1, Object object2) {
        switch (this.kind) {
            case 0: {
                Comparable typedObject1 = (Comparable) object1;
                Comparable typedObject2 = (Comparable) object2;
                // getClass() is called only to throw NullPointerException when either argument is
                // null, because the casts above let null through.
                object1.getClass();
                object2.getClass();
                return typedObject1.compareTo(typedObject2);
            }

            default: {
                Pair2 firstPair = (Pair2) object1;
                Pair2 secondPair = (Pair2) object2;

                SortKey firstKey = firstPair.key;
                SortKey secondKey = secondPair.key;

                // Ranks only break ties on key: equal keys with ranks 2 and 5 give a negative
                // result.
                return com.google.common.collect.ComparisonChain.start().compare(firstKey, secondKey)
                        .compare(firstPair.rank, secondPair.rank)
                        .result();
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0: {
                // Only kind 0 has its own description; other kinds use Ordering's default text.
                return "Ordering.natural()";
            }

            default: {
                return super.toString();
            }
        }
    }
}
