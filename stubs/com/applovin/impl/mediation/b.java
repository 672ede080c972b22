// Stand-in for AppLovin SDK internal class com.applovin.impl.mediation.b (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl.mediation;

import com.applovin.impl.g3;

/** A mediation adapter callback; the stand-in SDK loads no adapters. */
public class b {
    public static void a(b target, g3 value) {
    }
}
