package unnamed;

import android.util.Log;

/** The app's log: messages go to Android's log under one tag. */
public final class AppLog {
    public static final String TAG = "Topo";

    private AppLog() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    /** A state the caller cannot go on from: thrown as an IllegalArgumentException (message, then detail). */
    public static void fail(String detail, String message) {
        throw new IllegalArgumentException(message + detail);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /** An iterator read past its end. */
    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }
}
