/*
 * Deferred lifecycle step for a DeferredLifecycleHelper. Action 0 pairs the value 4 from zaa with
 * a call to onStart in zab, and any other action pairs 5 with onResume on the helper's a field.
 */
package unnamed;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

public final class LifecycleStateAction implements ea1 {
    public final int action;
    public final DeferredLifecycleHelper helper;

    public LifecycleStateAction(DeferredLifecycleHelper helper, int action) {
        this.action = action;
        this.helper = helper;
    }

    @Override
    public final int zaa() {
        switch (this.action) {
            case 0:
                return 4;
            default:
                return 5;
        }
    }

    @Override
    public final void zab() {
        // Every action other than 0 is treated as the resume step, not only 1.
        int mode = this.action;
        DeferredLifecycleHelper deferredLifecycleHelper = this.helper;
        switch (mode) {
            case 0:
                deferredLifecycleHelper.a.onStart();
                return;
            default:
                deferredLifecycleHelper.a.onResume();
                return;
        }
    }
}
