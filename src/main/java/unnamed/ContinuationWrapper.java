/*
 * Continuation object for a suspended receive on ChannelImpl: each resumption stores the incoming
 * result, marks the label and calls receiveSuspend again with itself as the continuation.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ContinuationWrapper extends Continuation2 {

    public final ChannelImpl owner;
    public Object result;
    public int label;

    public ContinuationWrapper(ChannelImpl channel, Continuation2 completion) {
        super(completion);
        this.owner = channel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        int flags = label;
        // Sets the sign bit of label before re-entering receiveSuspend, which gets this same
        // object back as its continuation.
        label = flags | Integer.MIN_VALUE;
        Object value = owner.receiveSuspend(null, 0, 0L, this);
        CoroutineState coroutineSUSPENDED = CoroutineState.COROUTINE_SUSPENDED;
        // The suspension marker passes through unchanged; any other value is wrapped in a
        // ReceiveResult.
        return (value == coroutineSUSPENDED) ? value : new ReceiveResult(value);
    }

}
