package unnamed;

/**
 * Turns one type of value into JSON and back (kotlinx's KSerializer): deserialize reads the value
 * from the decoder's plain JSON values, serialize writes it as plain JSON values to the encoder.
 */
public interface MotionSpec {
    /** What the value looks like (a name or a description the spec chooses). */
    Object getDescriptor();

    /** Whether the spec already takes null (AsyncMotionUtils.toSafeMotionSpec wraps it if not). */
    ConfigHolder getConfig();

    Object deserialize(ObjectDecoder decoder);

    void serialize(ObjectEncoder encoder, Object value);
}
