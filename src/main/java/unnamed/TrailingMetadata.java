package unnamed;

/** A call's trailing metadata (library internal). */
public final class TrailingMetadata {
    public TrailingMetadata() {
    }
}
