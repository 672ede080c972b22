package unnamed;

import android.util.Log;

/** Logs errors with their cause to Android's log. */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void logError(String message, Throwable error) {
        Log.e(AppLog.TAG, message, error);
    }

    public static void logError(Throwable error) {
        Log.e(AppLog.TAG, String.valueOf(error.getMessage()), error);
    }
}
