package unnamed;

/** Keeps a channel's connectivity state. */
public final class ConnectivityStateManager {
    public volatile ConnectivityState state = ConnectivityState.IDLE;

    public void moveTo(ConnectivityState newState) {
        state = newState;
    }
}
