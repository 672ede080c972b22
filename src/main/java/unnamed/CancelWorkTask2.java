/*
 * Wraps one of two static CancelWorkRunnable calls as an Invokable, passing it the stored
 * WorkManagerImpl and work name. The constructor overload picks the call: (manager, name) sets
 * kind 0, so invoke calls h, while (name, manager) sets kind 1, so invoke calls a.
 */
package unnamed;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

public final class CancelWorkTask2 implements Invokable {

    public final WorkManagerImpl workManager;

    public final String workName;

    /**
     * Set only by the constructors, to 0 or 1; invoke sends any value other than 0 to the default
     * branch.
     */
    public final int kind;

    public CancelWorkTask2(WorkManagerImpl workManagerImpl, String str) {
        this.kind = 0;
        this.workManager = workManagerImpl;
        this.workName = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CancelWorkRunnable.h(this.workManager, this.workName);
            default:
                return CancelWorkRunnable.a(this.workManager, this.workName);
        }
    }

    public CancelWorkTask2(String str, WorkManagerImpl workManagerImpl) {
        this.kind = 1;
        this.workName = str;
        this.workManager = workManagerImpl;
    }
}
