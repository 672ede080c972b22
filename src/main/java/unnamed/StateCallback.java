/*
 * Declares one callback that receives a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface StateCallback
{
    void onBundleReceived(Bundle bundle);
}
