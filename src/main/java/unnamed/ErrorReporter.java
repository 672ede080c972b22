package unnamed;

import com.google.android.gms.maps.GoogleMap;

/**
 * A camera callback that only reports a move that did not finish (kind 21: fitting a track's
 * bounds in the track editor) to the app's log.
 */
public final class ErrorReporter implements GoogleMap.CancelableCallback {
    public final int kind;

    public ErrorReporter(int kind) {
        this.kind = kind;
    }

    /** Reports an unexpected failure to the app's log. */
    public static void report(Throwable t) {
        android.util.Log.e(AppLog.TAG, "Unexpected failure", t);
    }

    /** An operation the object does not support, such as changing an immutable map. */
    public static void reportUnsupported() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onCancel() {
        AppLog.warn("Camera move " + kind + " cancelled");
    }
}
