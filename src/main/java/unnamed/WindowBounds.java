package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/** Window bounds helper. */
public final class WindowBounds {
    private WindowBounds() {
    }

    /** The bounds of the activity's window, in screen pixels. */
    public static Rect of(Activity activity) {
        return new Rect(activity.getWindowManager().getCurrentWindowMetrics().getBounds());
    }
}
