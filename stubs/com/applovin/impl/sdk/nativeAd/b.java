// Stand-in for AppLovin SDK internal class com.applovin.impl.sdk.nativeAd.b (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl.sdk.nativeAd;

/** A native ad loader; the stand-in SDK serves no native ads. */
public class b {
    public static void e(b target, AppLovinNativeAdImpl ad) {
    }
}
