// Stand-in for AppLovin MAX's native ad view (com.applovin.mediation.nativeAds.MaxNativeAdView): an empty frame.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    /** Re-lays out the view after its ad content changed. */
    public static void c(MaxNativeAdView view) {
        view.requestLayout();
    }
}
