/*
 * Adapts call callbacks in two ways, chosen by kind. Kind 0, from the first constructor, hands
 * messages, headers, readiness and close events to the CallDispatcher's executor as tasks built
 * around this observer. Kind 1 collects exactly one response for a unary call and completes a
 * UnaryResponseSink when the call closes.
 */
package unnamed;

public final class UnaryCallObserver extends CallListener {
    public final int kind;
    public final Object target;
    /**
     * In kind 0 this holds the CallDispatcher for the object's whole life; in kind 1 it holds the
     * received message. The two uses never mix, because only kind 1 writes it in onMessage.
     */
    public Object response;
    public boolean hasValue = false;

    public UnaryCallObserver(CallDispatcher callDispatcher, CallListener listener) {
        super();
        this.kind = 0;
        this.response = (Object) callDispatcher;
        this.target = (Object) listener;
    }

    public UnaryCallObserver(UnaryResponseSink sink) {
        super();
        this.kind = 1;
        this.target = (Object) sink;
    }

    private void onHeadersIgnored(Metadata metadata) {
    }

    @Override
    public final void onMessage(Object response) {
        int index = this.kind;

        switch (index) {
            case 0: {
                SerialTask task = new SerialTask(27, this, response, false);
                java.util.concurrent.Executor executor = ((CallDispatcher) this.response).executor;
                executor.execute(task);

                return;
            }

            default:
                // A second message for a unary call fails the callback with INTERNAL status
                // instead of overwriting the first.
                if (this.hasValue) {
                    ChannelContext status = ChannelContext.INTERNAL.withDescription("More than one value received for unary call");
                    throw new StatusRuntimeException(status);
                }

                this.response = response;
                this.hasValue = true;

                return;
        }

    }

    @Override
    public void onReady() {
        if (this.kind != 0) return;

        CallDispatcher callDispatcher = (CallDispatcher) this.response;

        DispatchTask positionDispatch = new DispatchTask(12, this);

        callDispatcher.executor.execute(positionDispatch);

    }

    @Override
    public final void onHeaders(Metadata metadata) {
        int kind = this.kind;
        switch (kind) {
            case 0: {

                SerialTask task = new SerialTask(28, this, metadata, false);
                CallDispatcher callDispatcher = (CallDispatcher) this.response;

                java.util.concurrent.Executor executor = callDispatcher.executor;
                executor.execute(task);
                return;

            }
            default:
                return;
        }
    }

    @Override
    public final void onClose(ChannelContext context, Metadata metadata) {

        switch (this.kind) {
            case 1: {
                UnaryResponseSink sink = (UnaryResponseSink) this.target;
                if (context.isOk()) {
                    boolean hasValue = this.hasValue;
                    // An OK close with no message gives the sink an INTERNAL exception.
                    if (!hasValue) {
                        ChannelContext status = ChannelContext.INTERNAL.withDescription("No value received for unary call");
                        sink.setException(new StatusRuntimeException(status));
                    }

                    sink.set(this.response);
                } else {
                    // A non-OK status is wrapped unchanged in the exception.
                    sink.setException(new StatusRuntimeException(context));
                }

                return;
            }
            default:
                CallDispatcher instance = (CallDispatcher) this.response;

                // Kind 0 forwards the status and trailers on the dispatcher's executor, like its
                // other callbacks.
                Runnable task = new DispatchRunnable3(this, context, metadata, false, 6);

                instance.executor.execute(task);

        }
    }

}
