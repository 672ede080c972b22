// Stand-in for AppLovin SDK internal class com.applovin.impl.u7 (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl;

/** A background clean-up pass; the stand-in SDK keeps no cached ads, so there is nothing to clear. */
public class u7 {
    public static void c() {
    }
}
