package unnamed;

/** The value a cancelled future holds (library internal). */
public final class l {
    public final boolean a;

    public l(boolean interrupted) {
        this.a = interrupted;
    }
}
