package unnamed;

/** Supplies a result on request. */
public interface ResultCallback {
    Object get();
}
