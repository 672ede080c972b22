/*
 * Adapts one AppLovinNativeAdImpl instance to the androidx Function interface, so that several
 * helpers can be handed out as functions. The cursor fixed at construction decides which static
 * helper apply() calls, with the ad as its first argument.
 */
package unnamed;

import androidx.arch.core.util.Function;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import org.json.JSONArray;

/**
 * Calls one of the AppLovinNativeAdImpl helpers, chosen by index.
 */

public final class NativeAdFunction implements Function
{
    public final int cursor;
    public final AppLovinNativeAdImpl nativeAd;

    public NativeAdFunction(AppLovinNativeAdImpl nativeAd, int cursor) {
      this.cursor = cursor;
      this.nativeAd = nativeAd;
    }

    @Override
    public final Object apply(Object parent) {
        Object out;
        // Cursor 1 expects a JSONArray. Cursors 0 and 2 to 7, and any other value including
        // negatives (sent to the default case), expect an m5. An argument of the wrong type throws
        // ClassCastException.
        switch(cursor) {
            case 0:
                out = AppLovinNativeAdImpl.a(nativeAd, (com.applovin.impl.m5)parent); break;
            case 1:
                out = AppLovinNativeAdImpl.t(nativeAd, (JSONArray)parent); break;
            case 2:
                out = AppLovinNativeAdImpl.r(nativeAd, (com.applovin.impl.m5)parent); break;
            case 3:
                out = AppLovinNativeAdImpl.c(nativeAd, (com.applovin.impl.m5)parent); break;
            case 4:
                out = AppLovinNativeAdImpl.d(nativeAd, (com.applovin.impl.m5)parent); break;
            case 5:
                out = AppLovinNativeAdImpl.b(nativeAd, (com.applovin.impl.m5)parent); break;
            case 6:
                out = AppLovinNativeAdImpl.v(nativeAd, (com.applovin.impl.m5)parent); break;
            case 7:
                out = AppLovinNativeAdImpl.q(nativeAd, (com.applovin.impl.m5)parent); break;
            default:
                out = AppLovinNativeAdImpl.s(nativeAd, (com.applovin.impl.m5)parent); break;
        }
      return out;
    }
}
