/*
 * Writes warnings to the Android log under the tag NullabilityLog; it has only static methods and
 * cannot be instantiated.
 */
package unnamed;

import android.util.Log;

/**
 * Notes values that were expected but missing.
 */
public final class NullabilityLog {
    private NullabilityLog() {
    }

    public static void logNull(String message) {
        Log.w("NullabilityLog", message);
    }

    public static void logMissing(String prefix, String name, String suffix) {
        Log.w("NullabilityLog", prefix + name + suffix);
    }
}
