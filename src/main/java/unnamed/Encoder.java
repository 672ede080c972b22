package unnamed;

/** One of the encoders EncodingConstants names. */
public interface Encoder {
}
