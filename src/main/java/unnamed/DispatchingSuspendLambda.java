/*
 * Runs one of two coroutine bodies chosen by labelIndex. Label 0 runs a blocking Function0 inside
 * the coroutine's Job and turns thread interruption into a CancellationException. Any other label
 * applies a Function1 to a MutablePreferences receiver. create builds a fresh instance with the
 * same label and function plus the given receiver, and invoke calls create and then invokeSuspend
 * straight away with Unit. Neither body suspends, so each call finishes on the calling thread and
 * returns Unit.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import java.util.concurrent.CancellationException;

import kotlin.Function;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import sun.misc.Unsafe;

public final class DispatchingSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create: a CoroutineScope for label 0, a MutablePreferences for any other label.
     */
    public Object receiver;
    public final Function function;
    /**
     * Chooses the branch in create, invoke and invokeSuspend; every value other than 0 takes the
     * default branch.
     */
    public final int labelIndex;

    public DispatchingSuspendLambda(int i, Continuation jobContext, Function suspendBody) {
        // Arity 2 matches Function2: the receiver plus the continuation.
        super(2, jobContext);
        this.labelIndex = i;
        this.function = suspendBody;
    }

    @Override
    public final Continuation create(Object obj, Continuation jobContext) {
        // Each call makes a new instance so the receiver is never shared. function is cast to
        // Function0 for label 0 and Function1 otherwise, so a function of the wrong kind fails
        // here with ClassCastException.
        switch (this.labelIndex) {
            case 0:
                DispatchingSuspendLambda dispatchingSuspendLambda = new DispatchingSuspendLambda(0, jobContext, (Function0) this.function);
                dispatchingSuspendLambda.receiver = obj;
                return dispatchingSuspendLambda;
            default:
                DispatchingSuspendLambda dispatchingSuspendLambda2 = new DispatchingSuspendLambda(1, jobContext, (Function1) this.function);
                dispatchingSuspendLambda2.receiver = obj;
                return dispatchingSuspendLambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The instance made by create runs to completion at once; its return value is dropped and
        // Unit is returned.
        switch (this.labelIndex) {
            case 0:
                ((DispatchingSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((DispatchingSuspendLambda) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.labelIndex) {
            case 0:
                // Rethrows if the resume value carries a failure, before any work starts.
                ResultKt.throwOnFailure(obj);
                CoroutineContext context = ((CoroutineScope) this.receiver).getCoroutineContext();
                Function0 blockingCall = (Function0) this.function;
                try {
                    // blockingCall.invoke() may throw InterruptedException without declaring it
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    BlockingState blockingState = new BlockingState();
                    Job job = context.get(Job.Key);
                    if (job == null) {
                        throw new IllegalStateException(("Current context doesn't contain Job in it: " + context).toString());
                    }
                    // Both flags true register blockingState to hear cancellation of the Job, even
                    // if the Job is already cancelling; the returned handle is kept on
                    // blockingState.
                    blockingState.handle = job.invokeOnCompletion(true, true, blockingState);
                    Unsafe unsafe;
                    long offset;
                    int state;
                    // Reads the state word with a volatile read. 0 leaves the loop once the
                    // compare-and-swap of 0 to 0 succeeds, 2 or 3 leaves it at once, and any other
                    // value goes to rejectState.
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        offset = BlockingState.STATE_OFFSET;
                        state = unsafe.getIntVolatile(blockingState, offset);
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                BlockingState.rejectState(state);
                                throw null;
                            }
                            break;
                        }
                    } while (!unsafe.compareAndSwapInt(blockingState, offset, state, 0));
                    // dispose sits in finally, so it runs whether the blocking call returns or
                    // throws.
                    try {
                        blockingCall.invoke();
                    } finally {
                        blockingState.dispose();
                    }
                    return Unit.INSTANCE;
                } catch (InterruptedException e) {
                    // Interruption becomes a CancellationException that keeps the
                    // InterruptedException as its cause.
                    throw ((CancellationException) new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e));
                }
            default:
                // Default branch: no Job handling, only the function applied to the preferences
                // receiver.
                ResultKt.throwOnFailure(obj);
                ((Function1) this.function).invoke((MutablePreferences) this.receiver);
                return Unit.INSTANCE;
        }
    }
}
