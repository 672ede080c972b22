package unnamed;

/** Library internal: the step a guarded task takes when its guard stopped it (nothing is left to do). */
public final class GuardStoppedStep {
    private GuardStoppedStep() {
    }

    public static void f() {
    }
}
