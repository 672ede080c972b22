package unnamed;

/** Holds a stream listener (library internal, RunnableTask kind 2). */
public class StreamListenerHolder {
    public Object listener;
}
