/*
 * Moves a subchannel to SHUTDOWN once and shuts down each transport it held, with the given
 * status.
 */
package unnamed;

/** Shuts a subchannel down with a status (kind 0): every transport it holds, then its state. */
public final class ShutdownAction implements Runnable {
    public final Subchannel subchannel;
    public final ChannelContext status;
    public final int kind;

    public ShutdownAction(Subchannel subchannel, ChannelContext status, int kind) {
        this.subchannel = subchannel;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Makes a repeated run do nothing, so transports are shut down at most once.
        if (subchannel.stateInfo.state == ConnectivityState.SHUTDOWN) {
            return;
        }
        subchannel.setState(ConnectivityState.SHUTDOWN);
        // The transports are captured and the fields cleared before any shutdown call, so code
        // reached from shutdown finds the subchannel already empty.
        Transport[] transports = { subchannel.pendingTransport, subchannel.activeTransport, subchannel.closingTransport };
        subchannel.pendingTransport = null;
        subchannel.activeTransport = null;
        subchannel.closingTransport = null;
        for (Transport transport : transports) {
            if (transport != null) {
                transport.shutdown(status);
            }
        }
    }
}
