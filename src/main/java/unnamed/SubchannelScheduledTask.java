package unnamed;

/** Library internal: a subchannel's scheduled task (kind 0: reconnect after the backoff). */
public class SubchannelScheduledTask implements Runnable {
    public final Subchannel subchannel;
    public final int kind;

    public SubchannelScheduledTask(Subchannel subchannel, int kind) {
        this.subchannel = subchannel;
        this.kind = kind;
    }

    @Override
    public void run() {
        subchannel.reconnectTask = null;
        subchannel.logger.log(2, "CONNECTING after backoff");
        subchannel.startNewTransport();
    }
}
