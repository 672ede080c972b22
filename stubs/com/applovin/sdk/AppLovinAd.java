// Stand-in for AppLovin's ad handle (com.applovin.sdk.AppLovinAd); the stand-in SDK never delivers one.
package com.applovin.sdk;

public interface AppLovinAd {
}
