/*
 * Logs debug text for the upload runtime, with every tag given the "TRuntime." prefix.
 */
package unnamed;

import android.util.Log;

/** The upload runtime's log, under "TRuntime." tags. */
public final class TransportLog {
    private TransportLog() {
    }

    public static String tagFor(String tag) {
        return "TRuntime." + tag;
    }

    public static void debug(String tag, String format, Object arg) {
        String fullTag = tagFor(tag);
        // Checking isLoggable first means String.format runs only when debug output for this tag
        // is on.
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }
}
