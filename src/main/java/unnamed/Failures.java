package unnamed;

/** Failures that cannot be handed on normally. */
public final class Failures {
    private Failures() {
    }

    /** A task failed without saying why. */
    public static void missingException() {
        throw new IllegalStateException("Task failed without an exception");
    }
}
