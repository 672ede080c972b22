// Stand-in for AppLovin SDK internal class com.applovin.impl.mediation.MediationServiceImpl (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAd;

/** The mediation service; the stand-in SDK mediates no networks. */
public class MediationServiceImpl {
    public static class b {
        public static void a(b target, MaxAd ad) {
        }
    }
}
