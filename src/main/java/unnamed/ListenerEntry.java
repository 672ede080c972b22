package unnamed;

/** A registered listener of a measurement source, closed when it is unregistered. */
public final class ListenerEntry {
    public final Listener listener;

    public ListenerEntry(Listener listener) {
        this.listener = listener;
    }

    /** A listener that can be closed. */
    public interface Listener {
        void close();
    }
}
