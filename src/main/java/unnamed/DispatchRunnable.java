/*
 * Runnable that either loads a CoordinateConverter's zones or calls one of four static methods on
 * a z1 target, chosen by an action code.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {

   public final int action;
   public final com.applovin.impl.z1 target;
   public final CoordinateConverter converter;

   public DispatchRunnable(com.applovin.impl.z1 target, int action) {
      this.action = action;
      this.target = target;
      this.converter = null;
   }

   /** App role: loads the coordinate converter's grid zones in the background. */
   public DispatchRunnable(int action, CoordinateConverter converter) {
      this.action = action;
      this.target = null;
      this.converter = converter;
   }

   public final void run() {
      // The converter constructor leaves target null. So once a converter is set, it takes
      // priority and the action code is ignored.
      if (this.converter != null) {
         CoordinateConverter.loadZones(this.converter);
         return;
      }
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
         // Action 3 and any unknown code both reach E, so an out-of-range value still runs a call.
         case 3:
         default:
          com.applovin.impl.z1.E(this.target);
      }
   }
}
