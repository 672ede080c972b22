/*
 * EdgeRing variant that walks edges through each edge's next link and records ring membership in
 * the edge's edgeRing field.
 */
package unnamed;

public final class NodeLinkAccessor extends EdgeRing {

    @Override
    public final GraphEdge nextEdge(GraphEdge current) {
        return current.next;
    }

    @Override
    public final void setEdgeRing(GraphEdge edge, EdgeRing ring) {
        edge.edgeRing = ring;
    }

    public NodeLinkAccessor(GraphEdge edge, GeometryUnion geometry) {
        super(edge, geometry);
    }
}
