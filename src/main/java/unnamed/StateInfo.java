package unnamed;

/** A connectivity state with the status of a failure (grpc's ConnectivityStateInfo). */
public final class StateInfo {
    public final ConnectivityState state;
    public final ChannelContext status;

    public StateInfo(ConnectivityState state, ChannelContext status) {
        this.state = state;
        this.status = status;
    }
}
