// Stand-in for AppLovin SDK internal class com.applovin.impl.z1 (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl;

/** An ad view's pending steps; the stand-in SDK never has an ad on screen, so each step finds nothing to do. */
public class z1 {
    public static void C(z1 target) {
    }

    public static void D(z1 target) {
    }

    public static void E(z1 target) {
    }

    public static void F(z1 target) {
    }
}
