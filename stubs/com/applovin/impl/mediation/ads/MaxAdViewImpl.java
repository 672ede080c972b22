// Stand-in for AppLovin SDK internal class com.applovin.impl.mediation.ads.MaxAdViewImpl (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl.mediation.ads;

/** A banner view's controller; the stand-in SDK never loads a banner, so its posted steps (k, o) find nothing to do. */
public class MaxAdViewImpl {
    public static void k(MaxAdViewImpl target) {
    }

    public static void o(MaxAdViewImpl target) {
    }
}
