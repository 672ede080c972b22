package unnamed;

import org.locationtech.jts.geom.Coordinate;

/** A node of a topology graph: where it is, the star of edge ends at it, and its labels. */
public final class EdgeNode {
    public Coordinate coordinate;
    public MapDataManager edges;
    public EdgeList labels;
}
