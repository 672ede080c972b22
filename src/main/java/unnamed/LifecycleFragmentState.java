package unnamed;

import android.os.Bundle;

/**
 * Library internal: a lifecycle fragment's state: how far its lifecycle got (1 created ... 5
 * destroyed) and its saved bundle.
 */
public class LifecycleFragmentState {
    public int state;
    public Bundle savedState;
}
