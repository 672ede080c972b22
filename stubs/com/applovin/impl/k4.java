// Stand-in for AppLovin SDK internal class com.applovin.impl.k4 (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl;

import android.webkit.WebView;

/** An ad web view's script bridge; the stand-in SDK loads no ad pages. */
public class k4 {
    public static void g(k4 target, String script) {
    }

    public static void c(k4 target, WebView webView) {
    }
}
