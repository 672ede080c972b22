package unnamed;

/** The outcome of a pick: a subchannel, or a status to fail with; EMPTY means wait for a later pick. */
public final class PickResult {
    public static final PickResult EMPTY = new PickResult(null, ChannelContext.OK, false);

    public final Subchannel subchannel;
    public final ChannelContext status;
    public final boolean drop;

    public PickResult(Subchannel subchannel, ChannelContext status, boolean drop) {
        this.subchannel = subchannel;
        this.status = status;
        this.drop = drop;
    }

    public static PickResult withError(ChannelContext error) {
        return new PickResult(null, error, false);
    }
}
