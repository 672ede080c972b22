// Stand-in for AppLovin SDK internal class com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl.sdk.nativeAd;

/** A native ad; the stand-in SDK serves none. */
public class AppLovinNativeAdImpl {
    public static void e(AppLovinNativeAdImpl ad) {
    }
}
