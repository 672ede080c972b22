package unnamed;

import android.util.Log;

/** Library diagnostics written to the Android log. */
public final class Diagnostics {
    private static final String TAG = "Diagnostics";

    private Diagnostics() {
    }

    public static void log(String message) {
        Log.w(TAG, message);
    }

    /** Logs a formatted warning. */
    public static void warn(String format, Object[] args) {
        Log.w(TAG, String.format(format, args));
    }
}
