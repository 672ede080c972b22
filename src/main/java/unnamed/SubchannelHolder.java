package unnamed;

/** A subchannel's hold on its transport. */
public final class SubchannelHolder {
    public final Transport transport;

    public SubchannelHolder(Transport transport) {
        this.transport = transport;
    }
}
