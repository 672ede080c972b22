package unnamed;

import java.util.HashMap;

import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.Polygon;

/**
 * One ring of a polygon in the validity check: the shell (holeIndex -1) or a hole, its parent
 * shell, the root it was reached from while walking touching rings, and its touches with other
 * rings (keyed by touch point, each a ProtoHolder of point and ring).
 */
public final class RingLink {
    public Polygon polygon;
    public Envelope envelope;
    public LinearRing ring;
    public int holeIndex;
    public RingLink parent;
    public RingLink root;
    public HashMap links;
}
