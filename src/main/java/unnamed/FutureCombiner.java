package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Chains futures (guava's Futures). */
public final class FutureCombiner {
    private FutureCombiner() {
    }

    /**
     * Once a failure handler's future is done, runs the next step on the executor; the handler's
     * own failure fails the result.
     */
    public static ListenableFuture catchingAsync(ListenableFuture handled, AsyncFunction next, Executor executor) {
        return Futures.transformAsync(handled, next, executor);
    }

    public static ListenableFuture transformAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        return Futures.transformAsync(input, function, executor);
    }
}
