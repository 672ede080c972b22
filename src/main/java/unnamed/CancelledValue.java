package unnamed;

/** The value a cancelled future holds (library internal). */
public final class CancelledValue {
    public final boolean a;

    public CancelledValue(boolean interrupted) {
        this.a = interrupted;
    }
}
