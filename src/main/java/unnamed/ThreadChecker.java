package unnamed;

import android.os.Looper;

/** Tells which kind of thread the caller is on. */
public final class ThreadChecker {
    public boolean isBackgroundThread() {
        return Looper.getMainLooper() == null || Looper.getMainLooper().getThread() != Thread.currentThread();
    }

    /** Blocking work (network, disk) may run anywhere but on the main thread. */
    public boolean isBlockingThread() {
        return isBackgroundThread();
    }
}
