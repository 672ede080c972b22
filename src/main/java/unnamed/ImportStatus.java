package unnamed;

/**
 * Progress of the area jobs (AreaManager), posted on the event bus; the area list
 * (AreaListBaseActivity.onAreaEvent) answers each by its ordinal, so the order is fixed: an
 * imported area says "Complete" (1), a failed one shows the error (3).
 */
public enum ImportStatus {
    IMPORTING,
    IMPORTED,
    ALREADY_EXISTS,
    ERROR,
    FETCHING,
    PREPARING,
    READY,
    MERGED,
    ERROR_MERGING
}
