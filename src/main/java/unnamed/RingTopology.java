package unnamed;

import org.locationtech.jts.algorithm.Orientation;
import org.locationtech.jts.geom.Coordinate;

/** Where a segment leaving a ring vertex lies, relative to the corner the ring makes there. */
public final class RingTopology {
    private RingTopology() {
    }

    /**
     * Whether the segment node-b lies inside the corner a0-node-a1 of a ring whose interior is on
     * the side the corner turns from a0 to a1 (clockwise around the node).
     */
    public static boolean isInteriorSegment(Coordinate node, Coordinate a0, Coordinate a1, Coordinate b) {
        Coordinate low = a0;
        Coordinate high = a1;
        boolean interiorBetween = true;
        if (isAngleGreater(node, low, high)) {
            low = a1;
            high = a0;
            interiorBetween = false;
        }
        boolean between = isAngleGreater(node, b, low) && !isAngleGreater(node, b, high);
        return between == interiorBetween;
    }

    /** Whether the direction node-p has a greater angle (counter-clockwise from east) than node-q. */
    private static boolean isAngleGreater(Coordinate node, Coordinate p, Coordinate q) {
        int quadrantP = quadrant(node, p);
        int quadrantQ = quadrant(node, q);
        if (quadrantP != quadrantQ) {
            return quadrantP > quadrantQ;
        }
        return Orientation.index(node, q, p) == Orientation.COUNTERCLOCKWISE;
    }

    /** 0 north-east, 1 north-west, 2 south-west, 3 south-east. */
    private static int quadrant(Coordinate origin, Coordinate p) {
        double dx = p.x - origin.x;
        double dy = p.y - origin.y;
        if (dy >= 0) {
            return dx >= 0 ? 0 : 1;
        }
        return dx >= 0 ? 3 : 2;
    }
}
