package unnamed;

/** An Ordering still undecided: the next comparison decides it. */
public final class ActiveChain extends Ordering {
    @Override
    public Ordering thenCompare(SortKey left, SortKey right) {
        int result = left.compareTo(right);
        return result < 0 ? LESS : result > 0 ? GREATER : this;
    }

    @Override
    public int sign() {
        return 0;
    }
}
