package unnamed;

/**
 * Posted by the track recorder when recording starts, stops, pauses or resumes.
 */
public enum RecordAction {
    START,
    STOP,
    PAUSE,
    RESUME
}
