/*
 * Context task that closes a call listener with the given ChannelContext and new, empty
 * CallHeaders. It is built from either an ActiveCall or a DelayedCall and takes that call's
 * context.
 */
package unnamed;

public final class ListenerDispatchTask extends ContextTask {

    public final CallListener listener;

    public final ChannelContext request;

    public final int kind;


    public ListenerDispatchTask(ActiveCall activeCall, CallListener callListener, ChannelContext channelContext) {
        super(1, activeCall.context);
        // kind records which constructor ran. dispatch makes the same onClose call for either
        // value.
        this.kind = 0;

        this.listener = callListener;
        this.request = channelContext;
    }

    public ListenerDispatchTask(DelayedCall delayedCall, CallListener callListener, ChannelContext channelContext) {
        super(1, delayedCall.context);
        this.kind = 1;

        this.listener = callListener;
        this.request = channelContext;
    }

    @Override
    public final void dispatch() {
        switch (this.kind) {
            case 0: {
                this.listener.onClose(this.request, new CallHeaders());
                break;
            }

            default: {
                this.listener.onClose(this.request, new CallHeaders());
                break;
            }
        }
    }
}
