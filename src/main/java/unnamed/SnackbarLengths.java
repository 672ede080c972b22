package unnamed;

/** Snackbar lengths as the app numbers them: 1 short, 2 long, 3 until dismissed. */
public final class SnackbarLengths {
    private SnackbarLengths() {
    }

    /** The Snackbar duration for a length: LENGTH_SHORT (-1), LENGTH_LONG (0) or LENGTH_INDEFINITE (-2). */
    public static int toDuration(int length) {
        switch (length) {
            case 1:
                return -1;
            case 2:
                return 0;
            default:
                return -2;
        }
    }
}
