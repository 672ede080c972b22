package unnamed;

/** One attempt (substream) of a retriable call: its number, stream, and whether it closed or went over the buffer limit. */
public final class TaskState2 {
    public final int attempt;
    public ClientStream stream;
    public boolean closed;
    public boolean overLimit;

    public TaskState2(int attempt) {
        this.attempt = attempt;
    }
}
