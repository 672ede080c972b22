package unnamed;

/**
 * How a text is split: whether empty pieces are left out, whether pieces are trimmed, and how
 * many pieces at most (the last one keeps the rest).
 */
public final class Splitter {
    public boolean omitEmptyStrings;
    public boolean trimResults;
    public int limit = Integer.MAX_VALUE;
}
