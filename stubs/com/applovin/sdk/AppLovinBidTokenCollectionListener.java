// Stand-in for AppLovin's bid-token callback (com.applovin.sdk.AppLovinBidTokenCollectionListener).
package com.applovin.sdk;

public interface AppLovinBidTokenCollectionListener {
    void onBidTokenCollected(String bidToken);

    void onBidTokenCollectionFailed(String errorMessage);
}
