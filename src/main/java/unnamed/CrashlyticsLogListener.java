package unnamed;

import android.util.Log;

public final class CrashlyticsLogListener {

    public final void onLog(LogEvent logEvent) {
        // Only the log level check is made; its result is not used.
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
}
