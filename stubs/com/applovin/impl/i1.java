// Stand-in for AppLovin SDK internal class com.applovin.impl.i1 (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl;

import android.content.Context;

/** A start-up hook run with the application context; the stand-in SDK needs no start-up work. */
public class i1 {
    public static void c(Context context) {
    }
}
