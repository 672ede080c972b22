// Stand-in for AppLovin SDK internal class com.applovin.impl.l6 (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl;

import com.applovin.impl.mediation.MaxErrorImpl;

/** An ad load task reporting a failure; the stand-in SDK's own load calls report theirs directly. */
public class l6 {
    public static void f(l6 target, MaxErrorImpl error) {
    }
}
