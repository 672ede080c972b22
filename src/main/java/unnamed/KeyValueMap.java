package unnamed;

/** Custom keys of a crash report, at most maxEntries of them. */
public final class KeyValueMap {
    public final int maxEntries;

    public KeyValueMap(int maxEntries) {
        this.maxEntries = maxEntries;
    }
}
