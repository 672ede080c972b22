// Stand-in for AppLovin SDK internal class com.applovin.impl.j8 (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl;

/** A queued item with its order key. */
public class j8 {
    public final long a;

    public j8(long order) {
        this.a = order;
    }
}
