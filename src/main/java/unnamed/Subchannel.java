package unnamed;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * A subchannel (grpc's InternalSubchannel): its address groups and the cursor on them, its
 * state, and its transports (being connected, in use, being closed after an address change).
 */
public final class Subchannel {
    public final ListCursor addressIndex;
    public List addressGroups;
    public StateInfo stateInfo = new StateInfo(ConnectivityState.IDLE, null);
    public Transport pendingTransport;
    public Transport activeTransport;
    public Transport closingTransport;
    public SyncContext.ScheduledHandle shutdownTask;
    public final SyncContext sync;
    public final ScheduledExecutorService scheduler;
    /** Set once the subchannel is shut down: no reconnect is scheduled after that. */
    public boolean shutdown;
    /** The backoff of reconnects, kept across failures. */
    public BackoffPolicy reconnectPolicy;
    /** Times the current connection attempt. */
    public ElapsedTimer connectingTimer = new ElapsedTimer();
    public ChannelLogger logger = new ChannelLogger("subchannel");
    /** The pending reconnect, if any. */
    public SyncContext.ScheduledHandle reconnectTask;
    /** The channel trace the subchannel's events go to. */
    public ChannelTrace channelTracer = new ChannelTrace();
    public String logId = "subchannel";

    public Subchannel(ListCursor addressIndex, List addressGroups, SyncContext sync, ScheduledExecutorService scheduler) {
        this.addressIndex = addressIndex;
        this.addressGroups = addressGroups;
        this.sync = sync;
        this.scheduler = scheduler;
    }

    public void setState(ConnectivityState state) {
        stateInfo = new StateInfo(state, null);
    }

    public void setStateInfo(StateInfo newStateInfo) {
        stateInfo = newStateInfo;
    }

    /** A status in short form: its code, and its description if it has one. */
    public static String printShortStatus(ChannelContext status) {
        StringBuilder sb = new StringBuilder().append(status.code);
        if (status.description != null) {
            sb.append('(').append(status.description).append(')');
        }
        return sb.toString();
    }

    /** Starts connecting to the current address (no transport factory is set up here). */
    public void startNewTransport() {
        setState(ConnectivityState.CONNECTING);
    }
}
