package unnamed;

/** Counts events. */
public interface EventCounter {
    void increment();
}
