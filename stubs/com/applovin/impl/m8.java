// Stand-in for AppLovin SDK internal class com.applovin.impl.m8 (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl;

import java.lang.ref.WeakReference;

/** Visibility tracking of an ad view held weakly; the stand-in SDK tracks no views. */
public class m8 {
    public static void b(m8 target, WeakReference reference) {
    }
}
