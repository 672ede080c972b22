/*
 * A plain holder of two mutable public fields, a Coordinate and a RingLink, with no behaviour of
 * its own.
 */
package unnamed;

import org.locationtech.jts.geom.Coordinate;

public final class ProtoHolder {
    public Coordinate extra;
    public RingLink value;
}
