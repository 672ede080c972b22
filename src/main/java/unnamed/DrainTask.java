/*
 * Removes a started call from its channel's pending calls and, once none remain, clears the
 * channel's in-use flag.
 */
package unnamed;

/** Kind 1: a pending call has started: it leaves its channel's pending calls. */
public final class DrainTask implements Runnable {
    public final PendingCall call;
    public final int kind;

    public DrainTask(PendingCall call, int kind) {
        this.call = call;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChannelImpl channel = call.owner.channel;
        if (channel.pendingCalls != null) {
            channel.pendingCalls.remove(call);
            // Emptying the list turns the pendingCallsKey in-use state off and drops the list, so
            // a later run with no pending calls does nothing.
            if (channel.pendingCalls.isEmpty()) {
                channel.inUseState.update(channel.pendingCallsKey, false);
                channel.pendingCalls = null;
            }
        }
    }
}
