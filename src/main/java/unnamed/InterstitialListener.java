package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Follows the interstitial of a loader: a loaded ad is announced on the bus, a shown one too
 * (and the launch count restarts), and once closed the next one is loaded.
 */
public final class InterstitialListener implements MaxAdListener {
    public final InterstitialLoader loader;

    public InterstitialListener(InterstitialLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        AppServices.post(AdState.INTERSTITIAL_LOADED);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AppServices.post(AdState.DISPLAYED);
        // The launch count starts again once an interstitial has been shown.
        BackgroundExecutor.execute(new SwitchedRunnable(10, this));
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        loader.interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
