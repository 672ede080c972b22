package unnamed;

/** An Ordering already decided: later comparisons are skipped. */
public final class InactiveChain extends Ordering {
    public final int result;

    public InactiveChain(int result) {
        this.result = result;
    }

    @Override
    public Ordering thenCompare(SortKey left, SortKey right) {
        return this;
    }

    @Override
    public int sign() {
        return result;
    }
}
