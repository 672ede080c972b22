package unnamed;

/**
 * The chain while every comparison so far was equal: the next comparison decides.
 */
public final class ActiveChain extends Ordering {
    public final Ordering classify(int result) {
        if (result < 0) {
            return LESS;
        }
        return result > 0 ? GREATER : this;
    }

    @Override
    public final Ordering thenCompare(SortKey left, SortKey right) {
        return classify(left.compareTo(right));
    }

    @Override
    public final Ordering thenCompare(int left, int right) {
        return classify(Integer.compare(left, right));
    }

    @Override
    public final int sign() {
        return 0;
    }
}
