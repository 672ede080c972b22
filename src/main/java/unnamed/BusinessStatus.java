package unnamed;

/** Whether a place is operating. */
public enum BusinessStatus {
    OPERATIONAL,
    CLOSED_TEMPORARILY,
    CLOSED_PERMANENTLY
}
