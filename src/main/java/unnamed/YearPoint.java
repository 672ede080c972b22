package unnamed;

import org.locationtech.jts.geom.Coordinate;

/**
 * A node on a noded line: the segment it lies on, where, and how far along that segment; nodes
 * order by segment, then by that distance.
 */
public final class YearPoint implements Comparable<YearPoint> {
    public final int segmentIndex;
    public final Coordinate coordinate;
    public final double distance;

    public YearPoint(int segmentIndex, Coordinate coordinate, double distance) {
        this.segmentIndex = segmentIndex;
        this.coordinate = coordinate;
        this.distance = distance;
    }

    @Override
    public int compareTo(YearPoint other) {
        if (segmentIndex != other.segmentIndex) {
            return segmentIndex < other.segmentIndex ? -1 : 1;
        }
        return Double.compare(distance, other.distance);
    }
}
