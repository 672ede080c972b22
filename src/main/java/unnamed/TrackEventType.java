package unnamed;

/**
 * Events of the track store, posted on the event bus. Screens switch on the ordinal, so the order
 * of the constants is fixed: TrackFileActivity handles 0-6 and 8-11, BaseTrackMapActivity 1, 2
 * and 8.
 */
public enum TrackEventType {
    IMPORTING,
    ERROR,
    ALREADY_EXISTS,
    INVALID,
    IMPORTED,
    PREPARING,
    READY,
    SAVING,
    SAVED,
    MERGING,
    MERGED,
    MERGE_ERROR
}
