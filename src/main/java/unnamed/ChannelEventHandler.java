package unnamed;

/** Passes a channel event to its receiver (DispatchTask kind 22). */
public final class ChannelEventHandler {
    public final Receiver receiver;

    public ChannelEventHandler(Receiver receiver) {
        this.receiver = receiver;
    }

    /** Handles a channel's update. */
    public interface Receiver {
        void handleUpdate();
    }
}
