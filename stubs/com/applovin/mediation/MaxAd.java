// Stand-in for AppLovin MAX's loaded-ad handle (com.applovin.mediation.MaxAd); the stand-in SDK never delivers one.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
