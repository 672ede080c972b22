// Stand-in for AppLovin SDK internal class com.applovin.impl.sdk.m (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

/** Bid-token collection: the stand-in SDK has no ad network to bid with, so the request fails. */
public class m {
    public static void c(m target, AppLovinBidTokenCollectionListener listener) {
        listener.onBidTokenCollectionFailed("No ad networks");
    }
}
