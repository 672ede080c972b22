package unnamed;

/** Holds a stream listener in b (library internal, RunnableTask kind 2). */
public class StreamListenerHolder {
    public Object b;
}
