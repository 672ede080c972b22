package unnamed;

import org.locationtech.jts.algorithm.Orientation;
import org.locationtech.jts.geom.Coordinate;

/**
 * The end of an edge at a node: where it starts, the direction it leaves in, and its node. Ends
 * order by the angle of that direction.
 */
public class EdgeEnd implements Comparable<EdgeEnd> {
    public Coordinate coordinate;
    public Coordinate directionPoint;
    public double dx;
    public double dy;
    public EdgeNode node;

    public EdgeEnd(Coordinate coordinate, Coordinate directionPoint) {
        this.coordinate = coordinate;
        this.directionPoint = directionPoint;
        this.dx = directionPoint.x - coordinate.x;
        this.dy = directionPoint.y - coordinate.y;
    }

    private int quadrant() {
        if (dy >= 0) {
            return dx >= 0 ? 0 : 1;
        }
        return dx >= 0 ? 3 : 2;
    }

    @Override
    public int compareTo(EdgeEnd other) {
        if (dx == other.dx && dy == other.dy) {
            return 0;
        }
        int quadrant = quadrant();
        int otherQuadrant = other.quadrant();
        if (quadrant != otherQuadrant) {
            return quadrant > otherQuadrant ? 1 : -1;
        }
        return Orientation.index(other.coordinate, other.directionPoint, directionPoint);
    }

    @Override
    public String toString() {
        return "  " + coordinate + " - " + directionPoint + " " + Math.atan2(dy, dx);
    }
}
