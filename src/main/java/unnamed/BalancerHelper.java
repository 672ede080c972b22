package unnamed;

/** What a load balancer asks of its channel: fresh addresses, and a new state with its picker. */
public interface BalancerHelper {
    void refreshNameResolution();

    void updateBalancingState(ConnectivityState state, Picker picker);
}
