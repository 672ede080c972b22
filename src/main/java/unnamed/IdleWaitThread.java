package unnamed;

/**
 * Runs at the lowest priority and blocks until interrupted.
 */
public final class IdleWaitThread extends Thread {
    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        android.os.Process.setThreadPriority(19);
        try {
            synchronized (this) {
                // Looping on wait() means a spurious wakeup or notify never ends the thread; only
                // an interrupt returns from run.
                while (true) {
                    wait();
                }
            }
        } catch (InterruptedException ignored) {
        }
    }

    public IdleWaitThread(ThreadGroup threadGroup, String str) {
        super(threadGroup, str);
    }
}
