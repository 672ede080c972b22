package unnamed;

/** Library internal: a call listener that passes its close on to another (a). */
public abstract class ForwardingCallListener {
    public ForwardingCallListener a;

    public abstract void c(ChannelContext status, TrailingMetadata trailers);
}
