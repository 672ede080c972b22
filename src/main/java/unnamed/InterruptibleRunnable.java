package unnamed;

/**
 * A task that runs once on some thread and can be interrupted while it runs (guava's
 * InterruptibleTask): interruptTask interrupts the running thread, if any.
 */
public abstract class InterruptibleRunnable implements Runnable {
    private volatile Thread runner;
    private volatile boolean done;

    /** Whether the task's result is no longer wanted. */
    public abstract boolean isDone();

    public abstract Object runInterruptibly() throws Exception;

    public abstract void afterRanInterruptibly(Object result, Throwable error);

    @Override
    public final void run() {
        if (done || isDone()) {
            return;
        }
        runner = Thread.currentThread();
        Object result = null;
        Throwable error = null;
        try {
            result = runInterruptibly();
        } catch (Throwable t) {
            error = t;
        } finally {
            runner = null;
            done = true;
            // A pending interrupt meant for this task is cleared so it does not reach the
            // thread's next work.
            Thread.interrupted();
        }
        afterRanInterruptibly(result, error);
    }

    public final void interruptTask() {
        Thread thread = runner;
        if (thread != null) {
            thread.interrupt();
        }
    }
}
