/*
 * Five fetch outcomes: in progress, success, error, cancelled or throttled.
 */
package unnamed;

public enum FetchState {
    FETCHING,
    SUCCESS,
    ERROR,
    CANCELLED,
    THROTTLED
}
