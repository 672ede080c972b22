// Stand-in for AppLovin SDK internal class com.applovin.impl.sdk.ad.a (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.m5;

/** A served ad's record; the stand-in SDK serves none. */
public class a {
    public static void e1(a target, m5 value) {
    }
}
