/*
 * Creates WindowInsets.Builder instances, either empty or starting from existing insets.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilders {
   public static WindowInsets.Builder create() {
      return new WindowInsets.Builder();
   }

   public static WindowInsets.Builder create(WindowInsets insets) {
      return new WindowInsets.Builder(insets);
   }
}
