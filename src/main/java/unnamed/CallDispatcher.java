package unnamed;

import java.util.concurrent.Executor;

/** A call's side that runs its listener callbacks, one after another, on the call's executor. */
public final class CallDispatcher {
    public Executor executor;

    public CallDispatcher(Executor executor) {
        this.executor = executor;
    }
}
