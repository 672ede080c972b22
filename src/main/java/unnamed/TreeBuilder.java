package unnamed;

import org.locationtech.jts.algorithm.RobustLineIntersector;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.noding.SegmentIntersector;
import org.locationtech.jts.noding.SegmentString;

/**
 * Looks for where polygon rings cross (kind 0; next is a helper of kind 1). When found, code is
 * the error (3 rings cross each other, 6 a ring crosses itself) and point is where; code stays -1
 * while none is found. Rings may touch at vertices.
 */
public final class TreeBuilder implements SegmentIntersector {
    public static final int SELF_INTERSECTION = 3;
    public static final int RING_SELF_INTERSECTION = 6;

    public final int kind;
    public TreeBuilder next;
    public int code = -1;
    public Object point;
    public boolean found;
    private final RobustLineIntersector intersector = new RobustLineIntersector();

    public TreeBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public void processIntersections(SegmentString e0, int segIndex0, SegmentString e1, int segIndex1) {
        boolean sameRing = e0 == e1;
        if (sameRing && Math.abs(segIndex0 - segIndex1) <= 1) {
            return;
        }
        if (sameRing && e0.isClosed() && Math.abs(segIndex0 - segIndex1) == e0.size() - 2) {
            return;
        }
        Coordinate p00 = e0.getCoordinate(segIndex0);
        Coordinate p01 = e0.getCoordinate(segIndex0 + 1);
        Coordinate p10 = e1.getCoordinate(segIndex1);
        Coordinate p11 = e1.getCoordinate(segIndex1 + 1);
        intersector.computeIntersection(p00, p01, p10, p11);
        if (intersector.hasIntersection() && (intersector.isProper() || intersector.getIntersectionNum() > 1)) {
            found = true;
            code = sameRing ? RING_SELF_INTERSECTION : SELF_INTERSECTION;
            point = intersector.getIntersection(0);
        }
    }

    @Override
    public boolean isDone() {
        return found;
    }
}
