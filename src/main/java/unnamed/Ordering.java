/*
 * A comparison chain where thenCompare extends the chain and sign reports the outcome. LESS and
 * GREATER are inactive chains built with -1 and 1.
 */
package unnamed;

public abstract class Ordering {
    public abstract Ordering thenCompare(SortKey left, SortKey right);

    public abstract int sign();

    public static final ActiveChain EQUAL = new ActiveChain();
    public static final InactiveChain LESS = new InactiveChain(-1);
    public static final InactiveChain GREATER = new InactiveChain(1);
}
