package unnamed;

/** Small shared helpers (guava's MoreObjects). */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** A toString builder headed by the object's simple class name. */
    public static SnackbarManager toStringHelper(Object self) {
        return new SnackbarManager(self.getClass().getSimpleName());
    }
}
