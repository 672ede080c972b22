package unnamed;

/** The stream of a call on a channel. */
public final class StreamHolder {
    public final ClientStream stream;

    public StreamHolder(ClientStream stream) {
        this.stream = stream;
    }
}
