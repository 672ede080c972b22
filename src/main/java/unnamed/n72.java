package unnamed;

/** How far a call's request got before it closed (library internal, RunnableTask kinds 1-3). */
public enum n72 {
    PROCESSED,
    REFUSED,
    DROPPED
}
