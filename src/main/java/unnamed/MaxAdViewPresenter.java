/*
 * Presenter for an AppLovin MaxAdView. create wires in the SDK holder, the app services and the
 * main data manager. bindView must run on the main thread; it attaches a listener and starts an ad
 * load. A call from another thread is logged and skipped, and binding after destroy does nothing.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import com.applovin.mediation.ads.MaxAdView;

import java.util.concurrent.ScheduledExecutorService;

public final class MaxAdViewPresenter extends AdViewPresenter {

   public static MaxAdViewPresenter create(BaseEdgeToEdgeActivity activity) {
      MaxAdViewPresenter presenter = new MaxAdViewPresenter();
      presenter.sdkHolder = AppLovinSdkHolder.getInstance(activity);
      presenter.services = AppServices.getInstance(activity);
      presenter.dataManager = MapDataManager.getMainInstance(activity);
      // getClass is called only to force a null check, so a null services instance throws before
      // the unregister step.
      presenter.services.getClass();
      AppServices.unregisterSafely(presenter);
      return presenter;
   }

   @Override
   public final void bindView(View view) {
      ScheduledExecutorService executor = BackgroundExecutor.scheduler;
      if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
         if (destroyed) {
            return;
         }

         this.adView = (MaxAdView)view;
         this.adView.setListener(new AdViewListener(this));
         // The load is skipped while the SDK is not set, but the listener stays attached.
         if (this.sdkHolder.sdk != null) {
            try {
               this.adView.loadAd();
            } catch (RuntimeException e) {
               this.dataManager.recordException(e);
            }
         }

      } else {
         BackgroundExecutor.INSTANCE.getClass();
         Diagnostics.log("Method invocation is expected from the UI thread");
      }
   }
}
