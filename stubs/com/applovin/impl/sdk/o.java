// Stand-in for AppLovin SDK internal class com.applovin.impl.sdk.o (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl.sdk;

/** A timed SDK job; the stand-in SDK schedules none. */
public class o {
    public static void b(o target, Long delayMillis) {
    }
}
