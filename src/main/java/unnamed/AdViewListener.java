/*
 * Reacts to the banner ad's load outcome for its presenter; all other banner events are ignored.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/** Banner callbacks: a loaded banner is announced as AdState.DISPLAYED; a failed load is logged. */
public final class AdViewListener implements MaxAdViewAdListener {
    public final AdViewPresenter presenter;

    public AdViewListener(AdViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Once the presenter is destroyed a late load is not announced, so nothing reacts to a
        // banner that is gone.
        if (!presenter.destroyed) {
            AppServices.post(AdState.DISPLAYED);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A failed load only logs the message; no retry is made here.
        Diagnostics.log("Banner ad failed to load: " + error.getMessage());
    }

    /**
     * The remaining callbacks are required by the listener interface and do nothing.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
}
