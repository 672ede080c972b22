package unnamed;

/** The number an event priority is stored and scheduled under. */
public final class PriorityCodes {
    private PriorityCodes() {
    }

    public static int toValue(EventPriority priority) {
        return priority.ordinal();
    }
}
