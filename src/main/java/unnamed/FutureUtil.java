/*
 * Thin static wrappers over guava's Futures for making completed or failed futures and reading a
 * finished one, plus a null check that returns its argument so it can be used inline.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Future helpers (guava's Futures and Preconditions). */
public final class FutureUtil {
    private FutureUtil() {
    }

    public static ListenableFuture immediateFuture(Object value) {
        return Futures.immediateFuture(value);
    }

    public static ListenableFuture immediateFailedFuture(Throwable throwable) {
        return Futures.immediateFailedFuture(throwable);
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** The value of a future that must already be done. */
    public static Object getDone(Future future) throws ExecutionException {
        // Futures.getDone throws IllegalStateException if the future has not finished, and reports
        // a failed future as ExecutionException.
        return Futures.getDone(future);
    }
}
