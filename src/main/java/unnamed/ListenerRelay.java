package unnamed;

/** A delayed stream: once the real stream exists, the queued calls are replayed onto delegate. */
public final class ListenerRelay {
    public ChannelListener delegate;
}
