// Stand-in for AppLovin SDK internal class com.applovin.impl.x2 (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/** Tells a display listener, if there is one, that an ad was shown (t) or hidden (u). */
public class x2 {
    public static void t(AppLovinAdDisplayListener listener, AppLovinAd ad) {
        if (listener != null) {
            listener.adDisplayed(ad);
        }
    }

    public static void u(AppLovinAdDisplayListener listener, AppLovinAd ad) {
        if (listener != null) {
            listener.adHidden(ad);
        }
    }
}
