package unnamed;

/** The key of a shared instance: makes the instance and closes it when the last holder lets go. */
public interface SharedKey {
    Object create();

    void close(Object instance);
}
