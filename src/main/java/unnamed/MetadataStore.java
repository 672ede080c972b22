package unnamed;

/** Where a crash reporter keeps its metadata (custom keys) for a session. */
public final class MetadataStore {
}
