package unnamed;

/** Supplies a value. */
public interface zw0 {
    Object get();
}
