package unnamed;

import org.locationtech.jts.algorithm.locate.IndexedPointInAreaLocator;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;

/**
 * Where points lie against one area (a polygon): 0 inside, 1 on its boundary, 2 outside. The
 * index is built on the first query.
 */
public final class PointSlot {
    public Object index;
    public Geometry geometry;

    public int locate(Coordinate point) {
        if (index == null) {
            index = new IndexedPointInAreaLocator(geometry);
        }
        return ((IndexedPointInAreaLocator) index).locate(point);
    }
}
