package unnamed;

/** Events for the marker panel, posted on the app's event bus. */
public enum MarkerViewEvent {
    /** The coordinate format setting changed (CoordinateConverter.nextCoordinateFormat). */
    SWITCH_COORDINATES
}
