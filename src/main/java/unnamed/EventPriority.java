package unnamed;

/** How urgently an event of the upload runtime is sent (stored under its ordinal, PriorityCodes). */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
