/*
 * Pairs a PageHolder with a score and orders items by that score.
 */
package unnamed;

public final class ScoredItem implements Comparable {
    public final PageHolder item;
    public final double score;

    public ScoredItem(PageHolder item, double score) {
        this.item = item;
        this.score = score;
    }

    @Override
    public final int compareTo(Object obj) {
        // Sorts in ascending order; Double.compare places NaN after every number.
        return Double.compare(this.score, ((ScoredItem) obj).score);
    }
}
