package unnamed;

/**
 * A sort key with a rank that orders entries of equal key.
 */
public final class Pair2 {
    public final SortKey key;
    public final int rank;

    public Pair2(SortKey key, int rank) {
        this.key = key;
        this.rank = rank;
    }
}
