/*
 * Turns any value into a ListenableFuture by checking its kind in order: a listenable future is
 * returned as it is, any other Future is adapted, and anything else becomes an already-completed
 * future.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.JdkFutureAdapters;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

/** Makes a ListenableFuture of a value or future. */
public final class FutureFactory {
    private FutureFactory() {
    }

    public static ListenableFuture toListenable(Object value) {
        if (value instanceof ListenableFuture) {
            return (ListenableFuture) value;
        }
        // A plain Future has no listener hook, so guava waits on it from a pool thread and then
        // completes the returned future.
        if (value instanceof Future) {
            return JdkFutureAdapters.listenInPoolThread((Future) value);
        }
        return Futures.immediateFuture(value);
    }
}
