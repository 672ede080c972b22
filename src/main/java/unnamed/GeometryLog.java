package unnamed;

import android.util.Log;

/**
 * Notes about geometries the checks cannot handle.
 */
public final class GeometryLog {
    private GeometryLog() {
    }

    public static void logUnsupported(String className) {
        Log.w("GeometryLog", "Unsupported geometry type: " + className);
    }
}
