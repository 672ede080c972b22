package unnamed;

/** The channel's handle on a subchannel, which it shuts down when the subchannel is no longer used (DispatchTask kind 23). */
public final class SubchannelWrapper {
    public final Subchannel subchannel;

    public SubchannelWrapper(Subchannel subchannel) {
        this.subchannel = subchannel;
    }
}
