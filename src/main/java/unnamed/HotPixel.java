package unnamed;

import org.locationtech.jts.geom.Coordinate;

/** A grid cell that vertices and intersections snap to; isNode when lines must be split there. */
public final class HotPixel {
    public final Coordinate coordinate;
    public boolean isNode;

    public HotPixel(Coordinate coordinate) {
        this.coordinate = coordinate;
    }
}
