// Stand-in for AppLovin SDK internal class com.applovin.impl.p5 (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl;

/** An internal task runner; the stand-in SDK queues no tasks. */
public class p5 {
    public static void e(p5 target, o3 task) {
    }
}
