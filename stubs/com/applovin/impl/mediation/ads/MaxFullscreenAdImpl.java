// Stand-in for AppLovin SDK internal class com.applovin.impl.mediation.ads.MaxFullscreenAdImpl (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.g3;
import com.applovin.mediation.MaxAd;

/** A full-screen ad's state; the stand-in SDK never has one to show. */
public class MaxFullscreenAdImpl {
    public static void p(MaxFullscreenAdImpl target, Long delayMillis) {
    }

    public static class b {
        public static void d(b target, MaxAd ad) {
        }

        public static void e(b target, g3 value) {
        }
    }
}
