// Stand-in for AppLovin SDK internal class com.applovin.impl.h0 (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl;

import android.hardware.SensorEventListener;

/** Motion-sensor tracking of an ad; the stand-in SDK registers no sensor listeners. */
public class h0 {
    public static void b(h0 target, SensorEventListener listener) {
    }
}
