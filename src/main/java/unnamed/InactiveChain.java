package unnamed;

/**
 * The chain once a comparison was unequal: later comparisons are skipped.
 */
public final class InactiveChain extends Ordering {
    public final int result;

    public InactiveChain(int result) {
        this.result = result;
    }

    @Override
    public final Ordering thenCompare(SortKey left, SortKey right) {
        return this;
    }

    @Override
    public final Ordering thenCompare(int left, int right) {
        return this;
    }

    @Override
    public final int sign() {
        return result;
    }
}
