package unnamed;

import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A managed channel (grpc's ManagedChannelImpl), reduced to its state: idle mode (activeHelper is
 * the load-balancing helper while the channel is out of idle), the calls waiting for a service
 * config (pendingCalls, tracked in inUseState under pendingCallsKey), the delayed transport, the
 * idle timer, and shutdown and termination. Its work runs in syncContext.
 */
public final class ChannelImpl {
    /** The service config a channel has before one is resolved. */
    public static final Object NO_CONFIG = new Object();
    public static final ChannelContext subchannelShutdownStatus = ChannelContext.UNAVAILABLE.withDescription("Subchannel shutdown invoked");

    public final SyncContext syncContext = new SyncContext();
    public final DelayedTransport delayedTransport = new DelayedTransport();
    public final InUseTracker inUseState = new InUseTracker();
    public final Object pendingCallsKey = new Object();
    public final ConnectivityStateManager stateManager = new ConnectivityStateManager();
    public final ChannelLogger channelLogger;
    public final AtomicBoolean shutdown = new AtomicBoolean();
    public final CountDownLatch terminatedLatch = new CountDownLatch(1);

    public Set pendingCalls;
    /** The load-balancing helper while the channel is out of idle mode; null while idle. */
    public Object activeHelper;
    public boolean resolverStarted;
    public boolean idleTimerActive;
    public SyncContext.ScheduledHandle idleTimer;
    /** Set once the transports have terminated after shutdown. */
    public boolean terminated;
    public boolean terminatedReported;

    public ChannelImpl(String target) {
        this.channelLogger = new ChannelLogger(target);
    }

    /** Leaves idle mode: a load-balancing helper is made and resolution starts. */
    public void exitIdle() {
        if (shutdown.get() || activeHelper != null) {
            return;
        }
        channelLogger.log(2, "Exiting idle mode");
        activeHelper = new Object();
        resolverStarted = true;
    }

    /** Stops resolution and drops the load-balancing helper. */
    public void shutdownResolver(boolean channelIsActive) {
        resolverStarted = false;
        activeHelper = null;
    }

    /** Reports termination once the channel is shut down and its transports have terminated. */
    public void tryTerminate() {
        if (terminatedReported || !shutdown.get() || !terminated) {
            return;
        }
        terminatedReported = true;
        channelLogger.log(2, "Terminated");
        terminatedLatch.countDown();
    }
}
