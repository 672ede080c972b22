/*
 * Job contract: start, await a result through a continuation, cancel with a cause, and query the
 * cancelled or completing state. Completion handlers and child attachments each return a
 * DisposableHandle.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;

public interface CoroutineJob extends ParentHandle {

    Object awaitResult(Continuation continuation);

    DisposableHandle invokeOnCompletion(ConnectionAction handler);

    DisposableHandle invokeOnCompletionWith(boolean onCancelling, boolean invokeImmediately, JobStartOption node);

    CancellationException getCancellationException();

    boolean start();

    boolean isCancelled();

    boolean isCompletingState();

    void cancelWith(CancellationException cause);

    DisposableHandle attachHandle(CompletionState child);

}
