// Stand-in for SafeDK's touch hook (com.safedk.android.analytics.brandsafety.DetectTouchUtils): it only observes, so a touch passes on unchanged.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

public final class DetectTouchUtils {
    private DetectTouchUtils() {
    }

    /** Called with the SDK package whose view was touched; the stand-in records nothing. */
    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
    }
}
