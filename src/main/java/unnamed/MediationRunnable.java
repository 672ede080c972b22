/*
 * Wraps one of three static calls on com.applovin.impl.mediation.h in a Runnable. Each call takes
 * the mediator and an Activity, so it can run later on the executing thread.
 */
package unnamed;

import android.app.Activity;

public final class MediationRunnable implements Runnable {
   public final int action;
   public final com.applovin.impl.mediation.h mediator;
   public final Activity activity;

   public MediationRunnable(com.applovin.impl.mediation.h mediator, Activity activity, int action) {
      this.action = action;
      this.mediator = mediator;
      this.activity = activity;
   }

   @Override
   public final void run() {
      int action = this.action;
      Activity activity = this.activity;
      com.applovin.impl.mediation.h mediator = this.mediator;
      // Action 0 calls c and action 1 calls d. Every other value calls n.
      switch (action) {
      case 0:
         com.applovin.impl.mediation.h.c(mediator, activity);
         return;
      case 1:
         com.applovin.impl.mediation.h.d(mediator, activity);
         return;
      default:
         com.applovin.impl.mediation.h.n(mediator, activity);
      }
   }
}
