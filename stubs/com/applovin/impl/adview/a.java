// Stand-in for AppLovin SDK internal class com.applovin.impl.adview.a (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

/** An ad view's controller; the stand-in SDK never shows an ad, so touches, pages and ads find nothing to act on. */
public class a {
    public static void a(a target, MotionEvent event) {
    }

    public static void s(a target, WebView webView) {
    }

    public static void o(a target, AppLovinAd ad) {
    }
}
