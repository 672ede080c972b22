/*
 * Six import stages and outcomes; their declared order fixes each constant's ordinal.
 */
package unnamed;

public enum ImportState {
    FETCHING,
    NOT_FOUND,
    ERROR,
    IMPORTING,
    IMPORTED,
    FETCHED
}
