package unnamed;

/** The name of one call header (lower case); keys with the same name are the same header. */
public final class MetadataKey {
    public final String name;

    public MetadataKey(String name) {
        this.name = name.toLowerCase(java.util.Locale.ROOT);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MetadataKey && name.equals(((MetadataKey) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Key{name='" + name + "'}";
    }
}
