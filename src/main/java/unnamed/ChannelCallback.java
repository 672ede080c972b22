package unnamed;

/** A callback of a channel (DispatchTask kind 21: stop its idle timer). */
public final class ChannelCallback {
    public final ChannelImpl channel;

    public ChannelCallback(ChannelImpl channel) {
        this.channel = channel;
    }
}
