package unnamed;

/**
 * Keepalive pinging for a transport: holds the keepalive time, which the peer may ask to lengthen
 * (too many pings); the lengthening runs as a DispatchTask.
 */
public final class KeepAliveScheduler
{
    final BackoffCounter keepAliveTime;

    public KeepAliveScheduler(long keepAliveTimeNanos)
    {
        this.keepAliveTime = new BackoffCounter(keepAliveTimeNanos);
    }

    /** The task that doubles the keepalive time as it stands now. */
    public Runnable backoffTask()
    {
        return new DispatchTask(this, keepAliveTime.getState());
    }
}
