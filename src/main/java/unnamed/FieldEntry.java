package unnamed;

/** One stream provider of a HeaderEncoding and whether it is advertised for encoding. */
public final class FieldEntry {
    public final StreamProvider provider;
    public final boolean encoded;

    public FieldEntry(StreamProvider provider, boolean encoded) {
        this.provider = provider;
        this.encoded = encoded;
    }
}
