package unnamed;

/** A stream: z is set once it closed, u is its listener (library internal, RunnableTask kind 3). */
public class StreamWithListener {
    public boolean z;
    public StreamCloseListener u;
}
