package unnamed;

/** Location events posted on the app's event bus. */
public enum LocationEventType {
    /** Location updates started. */
    START,
    /** Location updates stopped: the last fix no longer stands. */
    STOP
}
