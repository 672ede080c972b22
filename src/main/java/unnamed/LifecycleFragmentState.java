package unnamed;

import android.os.Bundle;

/** Library internal: a lifecycle fragment's state: b how far its lifecycle got (1 created ... 5 destroyed), d its saved bundle. */
public class LifecycleFragmentState {
    public int b;
    public Bundle d;
}
