// Stand-in for AppLovin MAX's banner view (com.applovin.mediation.ads.MaxAdView): an empty frame whose loads always end in "no fill".
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.adUnitId = null;
    }

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** No ad network answers here: the listener is told "no fill" on the main thread. */
    public void loadAd() {
        if (destroyed) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && !destroyed) {
                listener.onAdLoadFailed(adUnitId, new MaxErrorImpl(MaxErrorImpl.NO_FILL, "No Fill"));
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
