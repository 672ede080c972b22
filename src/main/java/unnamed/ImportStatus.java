package unnamed;

/**
 * Progress of the area jobs (AreaManager), posted on the event bus; the area list
 * (AreaListBaseActivity.onAreaEvent) answers each by its ordinal, so the order is fixed. It starts
 * as the track events do (TrackEventType: IMPORTING, ERROR, ALREADY_EXISTS); an imported or merged
 * area reloads the list.
 */
public enum ImportStatus {
    IMPORTING,
    ERROR,
    ALREADY_EXISTS,
    IMPORTED,
    FETCHING,
    PREPARING,
    READY,
    MERGED,
    ERROR_MERGING
}
