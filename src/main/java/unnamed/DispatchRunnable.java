package unnamed;

public final class DispatchRunnable implements Runnable {

   public final int action;
   public final com.applovin.impl.z1 target;

   public DispatchRunnable(com.applovin.impl.z1 target, int action) {
      this.action = action;
      this.target = target;
   }

   public final void run() {
      // Actions 0 to 2 each pick one static call on the target; 3 and any unknown value run E.
      switch (this.action) {
         case 0:
            com.applovin.impl.z1.F(this.target);
            return;
         case 1:
            com.applovin.impl.z1.D(this.target);
            return;
         case 2:
            com.applovin.impl.z1.C(this.target);
            return;
         case 3:
         default:
          com.applovin.impl.z1.E(this.target);
      }
   }
}
