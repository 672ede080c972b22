package unnamed;

/** When the next upload for a transport context may go out. */
public final class go0 {
    public final long nextCallTime;
    public final EventCallback context;

    public go0(long nextCallTime, EventCallback context) {
        this.nextCallTime = nextCallTime;
        this.context = context;
    }
}
