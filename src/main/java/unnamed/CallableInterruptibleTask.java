/*
 * Runs a Callable on behalf of a CallableFutureTask through InterruptibleRunnable.
 * runInterruptibly calls it, afterRanInterruptibly sets the future's value or exception, and
 * isDone reports the future's own completion.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Runs a Callable and completes its CallableFutureTask with the value or the failure. */
public final class CallableInterruptibleTask extends InterruptibleRunnable {
    public final CallableFutureTask future;
    public final Callable callable;

    public CallableInterruptibleTask(CallableFutureTask future, Callable callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public Object runInterruptibly() throws Exception {
        return callable.call();
    }

    @Override
    public void afterRanInterruptibly(Object result, Throwable error) {
        // A null error means the call returned, so the result, even a null one, becomes the
        // future's value.
        if (error == null) {
            future.set(result);
        } else {
            future.setException(error);
        }
    }

    @Override
    public String toString() {
        return callable.toString();
    }
}
