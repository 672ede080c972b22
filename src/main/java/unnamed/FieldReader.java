package unnamed;

/** Reads the fields of an encoded message one by one. */
public interface FieldReader {
}
