/*
 * Wraps one of two display-listener callbacks for an ad in a Runnable, so the callback can run
 * later on whatever thread executes it.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdDisplayRunnable implements Runnable {
   public final int action;
   public final AppLovinAdDisplayListener listener;
   public final AppLovinAd ad;

   public AdDisplayRunnable(AppLovinAdDisplayListener listener, AppLovinAd ad, int action) {
      this.action = action;
      this.listener = listener;
      this.ad = ad;
   }

   @Override
   public final void run() {
      int action = this.action;
      AppLovinAd ad = this.ad;
      AppLovinAdDisplayListener listener = this.listener;
      // Action 0 passes the listener and ad to x2.t. Any other action value, not just 1, goes to
      // x2.u.
      switch(action) {
      case 0:
         com.applovin.impl.x2.t(listener, ad);
         break;
      default:
         com.applovin.impl.x2.u(listener, ad);
      }

   }
}
