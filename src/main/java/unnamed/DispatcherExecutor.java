/*
 * Adapts a coroutine dispatcher to the java.util.concurrent Executor interface, handing each
 * runnable to the dispatcher or running it at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherExecutor implements Executor {
    public final CoroutineDispatcher dispatcher;

    public DispatcherExecutor(CoroutineDispatcher dispatcher) {
        super();
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute(Runnable runnable) {
        CoroutineDispatcher dispatcher = this.dispatcher;
        EmptyCoroutineContext ctx = EmptyCoroutineContext.INSTANCE;
        // The check uses an empty context; when the dispatcher reports no dispatch needed, the
        // runnable runs synchronously inside execute, before execute returns.
        if(dispatcher.isDispatchNeeded(ctx)) {
            dispatcher.dispatch(ctx, runnable);
        }
        else {
            runnable.run();
        }
    }

    @Override
    public final String toString() {
        return this.dispatcher.toString();
    }
}
