/*
 * Enumerates three reporting targets with no fields or behavior.
 */
package unnamed;

public enum ReportingTarget {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI,
}
