package unnamed;

/**
 * The listener of a call: its headers, each message, readiness for more and its close. A listener
 * may hand its messages on to a receiver (delegate).
 */
public abstract class CallListener {
    public Receiver delegate;

    public void onHeaders(Metadata headers) {
    }

    public void onMessage(Object message) {
    }

    public void onReady() {
    }

    public void onClose(ChannelContext status, Metadata trailers) {
    }

    /** Takes the messages a listener hands on. */
    public interface Receiver {
        void deliver(Object message);
    }
}
