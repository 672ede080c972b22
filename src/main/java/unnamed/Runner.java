/*
 * Reads a finished future's outcome and logs the cause if it failed; cancelled futures are
 * ignored.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Runs after a future is done (kind 10: logs the future's failure, if any). */
public final class Runner implements Runnable {
    public final int kind;
    public final Future future;

    public Runner(int kind, Future future) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public void run() {
        // get on a cancelled future throws CancellationException, which is not caught below.
        if (future.isCancelled()) {
            return;
        }
        try {
            future.get();
        } catch (ExecutionException e) {
            ErrorLogger.logError("Future failed", e.getCause());
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so code further up the thread can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
