package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The channel calls go through once a service config is known (configRef). */
public final class RealChannel {
    public final AtomicReference configRef = new AtomicReference();
    public final ChannelImpl channel;

    public RealChannel(ChannelImpl channel) {
        this.channel = channel;
        configRef.set(ChannelImpl.NO_CONFIG);
    }
}
