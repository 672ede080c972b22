// Stand-in for AppLovin's full-screen ad activity (com.applovin.adview.AppLovinFullscreenActivity): with no ads it has nothing to show.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    /** Closes the screen once its ad is done; the stand-in never shows one. */
    public static void d(AppLovinFullscreenActivity activity) {
        activity.finish();
    }
}
