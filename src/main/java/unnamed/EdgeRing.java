/*
 * Builds a closed ring by following directed graph edges from a start edge until it comes back to
 * it, collecting their coordinates without repeating shared endpoints. Subclasses supply the walk
 * and the marking through nextEdge and setEdgeRing. Each visited edge is marked with this ring,
 * which is how a revisit is detected. When the ring closes, the points become a LinearRing and its
 * orientation is stored.
 */
package unnamed;

import java.util.ArrayList;

public abstract class EdgeRing {
    public final ArrayList points = new ArrayList();
    public final GeometryUnion geometryFactory;
    public final EdgeLabel ringGraph;
    public boolean isCounterClockwise;
    public LinearRing ringPolygon;
    public int ringIndex = -1;
    public EdgeRing parentRing;
    public final ArrayList edges = new ArrayList();
    public final GraphEdge startEdge;
    public final ArrayList holes;

    public EdgeRing(GraphEdge start, GeometryUnion gc) {
        EdgeLabel label = new EdgeLabel();
        ValueHolder[] arr = new ValueHolder[2];
        label.locations = arr;
        arr[0] = new ValueHolder(0);
        arr[1] = new ValueHolder(0);
        ringGraph = label;
        holes = new ArrayList();
        geometryFactory = gc;
        startEdge = start;
        GraphEdge next = start;
        boolean isFirstEdge = true;
        while (next != null) {
            // An edge already marked with this ring means the walk looped without reaching
            // startEdge.
            if (next.edgeRing == this) {
                throw new RingBuildException("Directed Edge visited twice during ring-building at " + next.coordinate);
            }

            edges.add(next);

            EdgeLabel node = next.label;
            Geometry2.check(null, node.isValid());
            linkEdgeData(node, 0);
            linkEdgeData(node, 1);

            EdgeInfo edgeInfo = next.edge;
            boolean forward = next.forward;
            ArrayList list = points;
            Coordinate[] coordinateArray = edgeInfo.coordinates;

            // After the first edge, skip the point shared with the previous edge.
            if (forward) {
                // Example: a first edge A,B,C adds all three points; a following forward edge C,D
                // adds only D.
                for (int i = isFirstEdge ? 0 : 1; i < coordinateArray.length; i++) {
                    list.add(coordinateArray[i]);
                }
            } else {
                // Backward edges are read from the end. After the first edge, the last stored
                // point, which equals the previous end, is skipped, so a stored D,E,C following C
                // adds E, then D.
                int i = isFirstEdge ? coordinateArray.length - 1 : coordinateArray.length - 2;
                for (; i >= 0; i--) {
                    list.add(coordinateArray[i]);
                }
            }
            setEdgeRing(next, this);
            next = nextEdge(next);
            if (next == startEdge) {
                ArrayList listx = points;

                if (ringPolygon != null) return;

                Coordinate[] coordinates = new Coordinate[listx.size()];

                for (int i = 0; i < listx.size(); ++i) {
                    coordinates[i] = (Coordinate) listx.get(i);
                }

                ringPolygon = new LinearRing(new PointSequence(coordinates), geometryFactory);

                Coordinate[] x = ringPolygon.d.coordinates;

                boolean ccw = RingOrientation.isCounterClockwise(new PointSequence(x, 2, 0));
                isCounterClockwise = ccw;
                return;
            }
            isFirstEdge = false;
        }
        // Reached when nextEdge returns null before the ring closes.
        throw new RingBuildException("Found null DirectedEdge");
    }

    public final void linkEdgeData(EdgeLabel node, int index) {
        ValueHolder graphLink = node.locations[index];
        // Takes element 2 of the edge label's values at this index, or -1 if the array is shorter.
        // It is copied into element 0 of this ring's own label only while that is still -1, so the
        // first edge carrying a value wins.
        int eLink = ((int[]) graphLink.values).length > 2 ? ((int[]) graphLink.values)[2] : -1;
        if (eLink != -1) {
            ValueHolder thisLink = ringGraph.locations[index];
            int[] es = (int[]) thisLink.values;
            if ((es.length > 0 ? es[0] : -1) == -1) {
                ((int[]) thisLink.values)[0] = eLink;
            }
        }
    }

    public abstract GraphEdge nextEdge(GraphEdge de);

    public abstract void setEdgeRing(GraphEdge de, EdgeRing edgeRing);
}
