package unnamed;

/** Turns a value into a header's ASCII bytes and back. */
public interface StatusCodec {
    byte[] encode(Object value);

    Object decode(byte[] bytes);
}
