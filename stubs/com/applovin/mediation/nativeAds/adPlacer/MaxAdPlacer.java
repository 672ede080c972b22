// Stand-in for AppLovin MAX's native ad placer (com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer): it places no ads.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    /** Loads ads for pending positions; the stand-in has none to load. */
    public static void c(MaxAdPlacer placer) {
    }
}
