package unnamed;

/**
 * Posted by the track recorder each time a point is added to the recorded track.
 */
public enum EventType {
    UPDATED
}
