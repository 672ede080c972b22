package unnamed;

/**
 * A FIT "course_point" message (global number 32): latitude (field 2) and longitude (field 3) in
 * semicircles, and its name (field 6).
 */
public final class Waypoint extends RecordBase {
    public Waypoint() {
        super(32);
    }
}
