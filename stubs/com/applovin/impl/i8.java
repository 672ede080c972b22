// Stand-in for AppLovin SDK internal class com.applovin.impl.i8 (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl;

/** Orders queued items by their key. */
public class i8 {
    public static int b(j8 first, j8 second) {
        return Long.compare(first.a, second.a);
    }
}
