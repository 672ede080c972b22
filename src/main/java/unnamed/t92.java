package unnamed;

/** Library internal: a subchannel's scheduled task (kind 0: reconnect after the backoff). */
public class t92 implements Runnable {
    public final Subchannel subchannel;
    public final int kind;

    public t92(Subchannel subchannel, int kind) {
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
