package unnamed;

/** Library internal: a call listener that passes its close on to another (delegate). */
public abstract class ForwardingCallListener {
    public ForwardingCallListener delegate;

    public abstract void onClose(ChannelContext status, TrailingMetadata trailers);
}
