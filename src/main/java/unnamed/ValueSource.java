package unnamed;

/** Supplies a value. */
public interface ValueSource {
    Object get();
}
