/*
 * A future that is done from construction with a fixed value: it cannot be cancelled, get returns
 * at once, and listeners run as soon as they are added.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** A future that is already done with a value; listeners run at once. */
public final class CompletedFuture implements ListenableFuture {
    /** Done, with a null value. */
    public static final CompletedFuture EMPTY = new CompletedFuture(null);

    public final Object value;

    public CompletedFuture(Object value) {
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Nothing is left to wait for, so the listener goes straight to the executor; with a
        // direct executor it runs on the caller's thread.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        // The timeout is ignored because the value is already there.
        return value;
    }

    @Override
    public String toString() {
        return super.toString() + "[status=SUCCESS, result=[" + value + "]]";
    }
}
