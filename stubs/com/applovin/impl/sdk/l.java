// Stand-in for AppLovin SDK internal class com.applovin.impl.sdk.l (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

/** The SDK core; AppLovinSdk.initialize does the stand-in's initialisation itself. */
public class l {
    public static void n(l target, AppLovinSdkInitializationConfiguration configuration) {
    }

    public static void m(l target, String message) {
    }
}
