package unnamed;

/**
 * A sort key: ordered by its text.
 */
public final class SortKey implements Comparable<SortKey> {
    public final String key;

    public SortKey(String key) {
        this.key = key;
    }

    @Override
    public final int compareTo(SortKey other) {
        return key.compareTo(other.key);
    }
}
