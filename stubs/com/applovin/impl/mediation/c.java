// Stand-in for AppLovin SDK internal class com.applovin.impl.mediation.c (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl.mediation;

import com.applovin.impl.g3;

/** A mediation adapter callback; the stand-in SDK loads no adapters. */
public class c {
    public static void a(c target, g3 value) {
    }
}
