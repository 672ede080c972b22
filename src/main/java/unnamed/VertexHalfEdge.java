package unnamed;

import org.locationtech.jts.geom.Coordinate;

/** An inner vertex of a snapped line, as indexed for snapping. */
public final class VertexHalfEdge {
    public final Coordinate vertex;
    public final LineCluster line;
    public final int index;

    public VertexHalfEdge(Coordinate vertex, LineCluster line, int index) {
        this.vertex = vertex;
        this.line = line;
        this.index = index;
    }
}
