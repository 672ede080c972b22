/*
 * Builds an interstitial ad once the count stored under interstitial in shared preferences reaches
 * 3; the count is read as a long, or else as a string. Two flags make each step happen at most
 * once per loader: loadRequested guards building the ad and posting INTERSTITIAL_REQUIRED, and
 * readyFlagged guards loadAd. Loading starts right away when adConfig.instance is set, otherwise
 * when an INITIALISED event arrives on the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class InterstitialLoader {
    public ActivityScope prefsHolder;

    public AppLovinSdkHolder adConfig;

    public MaxInterstitialAd interstitialAd;

    public Context context;

    public AppServices tracker;

    public MapDataManager eventBus;

    public final void loadInterstitialIfNeeded() {
        Long defaultCount = 0L;
        SharedPreferences sharedPreferences = prefsHolder.sharedPreferences;
        Long loadCount;
        try {
            loadCount = sharedPreferences.getLong("interstitial", 0L);
        } catch (ClassCastException e) {
            // Fall back to a count stored as a string
            try {
                // If the string cannot be parsed either, the original ClassCastException is
                // rethrown.
                loadCount = Long.parseLong(sharedPreferences.getString("interstitial", "" + defaultCount));
            } catch (Exception e1) {
                throw e;
            }
        }
        // Example: a count of 2 does nothing; 3 or more builds the ad on the first call only.
        if (loadCount >= 3L && loadRequested.compareAndSet(false, true)) {
            AppServices.post(AdState.INTERSTITIAL_REQUIRED);

            interstitialAd = new MaxInterstitialAd(context.getString(R.string.interstitial_ad_unit));
            interstitialAd.setListener(new InterstitialListener(this));
        }

        if (adConfig.instance != null && interstitialAd != null && readyFlagged.compareAndSet(false, true)) {
            interstitialAd.loadAd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdvertisingEvent(AdState advertisingState) {
        if (advertisingState == AdState.INITIALISED) {
            if (interstitialAd != null && readyFlagged.compareAndSet(false, true)) {
                interstitialAd.loadAd();
            }
        }
    }

    public final AtomicBoolean loadRequested = new AtomicBoolean(false);

    public final AtomicBoolean readyFlagged = new AtomicBoolean(false);

    /** The app's one loader, built from the application context. */
    public static InterstitialLoader getInstance(Context context) {
        return InterstitialLoader_.getInstance_(context);
    }

}
