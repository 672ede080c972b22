package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import org.locationtech.jts.algorithm.RobustLineIntersector;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.PrecisionModel;
import org.locationtech.jts.noding.SegmentIntersector;
import org.locationtech.jts.noding.SegmentString;

/**
 * Two roles of snap rounding. Made with a tolerance (a double) it collects, as a segment visitor,
 * the points where segments cross or come within the tolerance (content is that list). Made with
 * a kind (an int) it is the index of hot pixels: add rounds a point to the precision and answers
 * its pixel (content holds the segment index the caller keeps beside it).
 */
public final class RingTree implements SegmentIntersector {
    public Object content;
    public PrecisionModel precision;
    public double scale;
    public double tolerance;
    public final HashMap<Coordinate, HotPixel> pixels = new HashMap<>();
    private final RobustLineIntersector intersector = new RobustLineIntersector();

    public RingTree(double tolerance) {
        this.tolerance = tolerance;
        this.content = new ArrayList();
    }

    public RingTree(int kind) {
    }

    public HotPixel add(Coordinate point) {
        Coordinate rounded = point.copy();
        if (precision != null) {
            precision.makePrecise(rounded);
        }
        HotPixel pixel = pixels.get(rounded);
        if (pixel == null) {
            pixel = new HotPixel(rounded);
            pixels.put(rounded, pixel);
        }
        return pixel;
    }

    @Override
    public void processIntersections(SegmentString e0, int segIndex0, SegmentString e1, int segIndex1) {
        if (e0 == e1 && segIndex0 == segIndex1) {
            return;
        }
        Coordinate p00 = e0.getCoordinate(segIndex0);
        Coordinate p01 = e0.getCoordinate(segIndex0 + 1);
        Coordinate p10 = e1.getCoordinate(segIndex1);
        Coordinate p11 = e1.getCoordinate(segIndex1 + 1);
        intersector.computeIntersection(p00, p01, p10, p11);
        if (intersector.hasIntersection() && intersector.isInteriorIntersection()) {
            for (int i = 0; i < intersector.getIntersectionNum(); i++) {
                ((ArrayList) content).add(intersector.getIntersection(i));
            }
            return;
        }
        // Near misses: a vertex within the tolerance of the other segment is a node too.
        addNearVertex(p00, p10, p11);
        addNearVertex(p01, p10, p11);
        addNearVertex(p10, p00, p01);
        addNearVertex(p11, p00, p01);
    }

    private void addNearVertex(Coordinate p, Coordinate s0, Coordinate s1) {
        if (!p.equals2D(s0) && !p.equals2D(s1)
                && org.locationtech.jts.algorithm.Distance.pointToSegment(p, s0, s1) < tolerance) {
            ((ArrayList) content).add(p);
        }
    }

    @Override
    public boolean isDone() {
        return false;
    }
}
