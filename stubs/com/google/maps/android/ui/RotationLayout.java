// Stand-in for RotationLayout of the Google Maps Android utility library (android-maps-utils),
// which needs Play Services: a plain FrameLayout (the app never turns its content).
package com.google.maps.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RotationLayout extends FrameLayout {
    public RotationLayout(Context context) {
        super(context);
    }

    public RotationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
