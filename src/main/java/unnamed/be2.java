package unnamed;

/** Releases a shared value (library internal, RunnableTask kind 4). */
public interface be2 {
    void a(Object value);
}
