/*
 * Runnable whose single action is chosen by the kind fixed at construction: kind 0 reads a static
 * field of AlarmManagerSchedulerBroadcastReceiver, and any other kind calls u7.c().
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;

    public DispatchRunnable2(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // reading the static field loads the receiver class
                    int value = AlarmManagerSchedulerBroadcastReceiver.a;
                    return;
                }
            // Every nonzero kind ends up here, so all values other than 0 behave the same.
            default:
                com.applovin.impl.u7.c();
                return;
        }
    }
}
