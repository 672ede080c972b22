package unnamed;

/**
 * The map's target point: where the camera rests, or a point the camera was sent to (pinned, so a
 * camera move does not clear it before the camera comes to rest).
 */
public class MapTarget {
    /** The main map's target, shared by the map screen and its marker panel. */
    public static MapTarget instance;

    public boolean pinned;
    public Object position;

    /** As the billing logger: the transport its records go out on, or failed when none could be made. */
    public UploadTransport transport;
    public boolean failed;

    public static MapTarget getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new MapTarget();
        }
        return instance;
    }

    /** Unpins the target: the next camera move may clear it again. */
    public void reset() {
        this.pinned = false;
    }

    /** Pins the target to a position the camera is being moved to. */
    public void track(Object position) {
        this.position = position;
        this.pinned = true;
    }

    /** Sends one billing log record, unless the transport could not be made. */
    public void log(com.google.android.gms.internal.play_billing.zzkw record) {
        if (failed) {
            return;
        }
        transport.send(new UploadTask(record, EventPriority.DEFAULT, null), null);
    }
}
