// Stand-in for AppLovin SDK internal class com.applovin.impl.mediation.h (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl.mediation;

/** Runs an adapter action. */
public class h {
    public static void f(h target, Runnable action) {
        action.run();
    }
}
