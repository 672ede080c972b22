package unnamed;

/** A key and its rank, ordered by key and then by rank (OrderingComparator kind 1). */
public final class Pair2 {
    public final SortKey key;
    public final int rank;

    public Pair2(SortKey key, int rank) {
        this.key = key;
        this.rank = rank;
    }
}
