package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What a FIT file holds for the app: the positioned track records in file order, and the course
 * points.
 */
public final class TrackFile {
    public final List<TrackPoint> trackPoints = new ArrayList<>();
    public final List<Waypoint> waypoints = new ArrayList<>();
}
