package unnamed;

/** A stream: closed is set once it closed (library internal, RunnableTask kind 3). */
public class StreamWithListener {
    public boolean closed;
    public StreamCloseListener listener;
}
