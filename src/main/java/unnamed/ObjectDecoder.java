package unnamed;

/** Reads one value for a MotionSpec from a JSON reader. */
public final class ObjectDecoder {
    public final JsonMapper json;
    public final ContainerMode mode;
    public final WkbEncoder reader;
    public final Object descriptor;

    public ObjectDecoder(JsonMapper json, ContainerMode mode, WkbEncoder reader, Object descriptor) {
        this.json = json;
        this.mode = mode;
        this.reader = reader;
        this.descriptor = descriptor;
    }

    public Object decode(MotionSpec spec) {
        return spec.deserialize(this);
    }

    /** The next JSON value, as maps, lists, strings, numbers, booleans and null. */
    public Object decodeValue() {
        return reader.readValue();
    }
}
