// Stand-in for AppLovin SDK internal class com.applovin.impl.q3 (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl;

import android.content.Context;

/** A context-bound SDK service; the stand-in SDK needs nothing from the context. */
public class q3 {
    public static void b(q3 target, Context context) {
    }
}
