package unnamed;

/** Sends every call to one subchannel, the first address that connects; currentState is its last state. */
public final class PickFirstBalancer {
    public final BalancerHelper helper;
    public Subchannel subchannel;
    public ConnectivityState currentState = ConnectivityState.IDLE;

    public PickFirstBalancer(BalancerHelper helper) {
        this.helper = helper;
    }

    public void requestConnection() {
        if (subchannel != null) {
            subchannel.startNewTransport();
        }
    }
}
