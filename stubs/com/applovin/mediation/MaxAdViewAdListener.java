// Stand-in for AppLovin MAX's banner callbacks (com.applovin.mediation.MaxAdViewAdListener).
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
