package unnamed;

import org.locationtech.jts.geom.Coordinate;

/** A segment of a snapped line, as indexed for snapping: its ends, its line and its index there. */
public final class CurveHalfEdge {
    public Coordinate start;
    public Coordinate end;
    public LineCluster line;
    public int index;
}
