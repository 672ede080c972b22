/*
 * Thins a coordinate array by flagging vertices in removed instead of deleting them, then copying
 * out the unflagged ones in order. simplify sets up one instance with the points, tolerance, sign
 * and closed flag, and nextIndex skips flagged entries so each pass sees only surviving vertices.
 * Passes repeat until one removes nothing.
 */
package unnamed;

import java.util.AbstractCollection;

public final class PolylineSimplifier {
    public double tolerance;
    public mi[] points;
    public int sign;
    public boolean closed;
    public boolean[] removed;

    public PolylineSimplifier() {
        super();
    }

    /**
     * Returns points.length when no surviving vertex follows, which ends the scan in simplify.
     */
    public final int nextIndex(int i) {
        do {
            i++;
        }
        while (i < this.points.length && this.removed[i]);
        return i;
    }

    // Repeatedly drops middle vertices that lie within the tolerance of the segment joining
    // their neighbours, on the side given by the sign of d, until nothing more is removed
    public static mi[] simplify(mi[] coordinates, double d) {
        PolylineSimplifier declustererTransform = new PolylineSimplifier();
        declustererTransform.sign = 1;
        declustererTransform.points = coordinates;
        boolean z = coordinates.length >= 4 && coordinates[0].d(coordinates[coordinates.length - 1]);
        declustererTransform.closed = z;
        // The magnitude of d is the tolerance and its sign the required sign: d = -0.5 gives
        // tolerance 0.5 and sign -1.
        declustererTransform.tolerance = Math.abs(d);
        declustererTransform.sign = 1;
        if (d < 0.0) {
            declustererTransform.sign = -1;
        }
        declustererTransform.removed = new boolean[coordinates.length];
        do {
            z = false;
            // A closed polyline is scanned from index 0, an open one from index 1.
            int i = declustererTransform.closed ? 0 : 1;
            int nextIndex = declustererTransform.nextIndex(i);
            int nextIndex2 = declustererTransform.nextIndex(nextIndex);
            while (nextIndex2 < coordinates.length) {
                d = declustererTransform.tolerance;
                mi coordinate = coordinates[i];
                mi coordinate2 = coordinates[nextIndex];
                mi coordinate3 = coordinates[nextIndex2];
                boolean z2;
                // The middle vertex is a candidate only when ng.r equals the required sign and it
                // lies within tolerance of the segment joining its two neighbours.
                if (ng.r(coordinate, coordinate2, coordinate3) == declustererTransform.sign && Geometry2.distanceToSegment(coordinate2, coordinate, coordinate3) < d) {
                    // Sampling stride for checking the span against the segment from i to the
                    // middle vertex: span 25 gives 2, span 5 gives 0, raised to 1. i is advanced
                    // here but reassigned just after.
                    int i2 = (nextIndex2 - i) / 10;
                    if (i2 <= 0) {
                        i2 = 1;
                    }
                    z2 = true;
                    while (i < nextIndex2) {
                        if (!(Geometry2.distanceToSegment(coordinates[i], coordinate, coordinate2) < d)) {
                            z2 = false;
                            break;
                        }
                        i += i2;
                    }
                }
                else {
                    z2 = false;
                }
                // After a removal the scan jumps to nextIndex2, so its new neighbour waits for the
                // next pass; otherwise it moves on one surviving vertex.
                if (z2) {
                    declustererTransform.removed[nextIndex] = true;
                    z = true;
                    i = nextIndex2;
                }
                else {
                    i = nextIndex;
                }
                nextIndex = declustererTransform.nextIndex(i);
                nextIndex2 = declustererTransform.nextIndex(nextIndex);
            }
        }
        while (z);
        AbstractCollection collection = new oi();
        for (int i = 0; i < coordinates.length; i++) {
            if (!declustererTransform.removed[i]) {
                collection.add(coordinates[i]);
            }
        }
        return (mi[]) collection.toArray(oi.a);
    }
}
