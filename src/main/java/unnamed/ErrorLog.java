package unnamed;

import android.util.Log;

/** The crash reporter's own log. */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void error(String message) {
        Log.e("FirebaseCrashlytics", message);
    }
}
