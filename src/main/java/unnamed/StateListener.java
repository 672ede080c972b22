package unnamed;

/** Told of a subchannel's new connectivity state. */
public interface StateListener {
    void onStateChanged(StateInfo newState);
}
