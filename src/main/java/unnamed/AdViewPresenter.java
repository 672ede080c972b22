package unnamed;

import android.view.View;

import com.applovin.mediation.ads.MaxAdView;

/** Shows a banner ad view on a screen; subclasses bind the view and request its ad. */
public abstract class AdViewPresenter {
    public AppLovinSdkHolder sdkHolder;
    public AppServices services;
    public MapDataManager dataManager;
    public MaxAdView adView;
    public boolean destroyed;

    public abstract void bindView(View view);

    /** Makes the view visible with a short fade. */
    public final void fadeIn(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(300L).start();
    }
}
