package unnamed;

/** Default settings of the future helpers. */
public final class FutureDefaults {
    /** No special handling. */
    public static int flags = 0;

    private FutureDefaults() {
    }
}
