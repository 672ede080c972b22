package unnamed;

/**
 * A FIT "record" message (global number 20) with a position: latitude (field 0) and longitude
 * (field 1) in semicircles, altitude (field 2) in metres, and its time.
 */
public final class TrackPoint extends RecordBase {
    public Timestamp timestamp;

    public TrackPoint() {
        super(20);
    }

    public final Timestamp getTimestamp() {
        return timestamp;
    }
}
