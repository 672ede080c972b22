package unnamed;

/**
 * Merged node class; as a node of a two-dimensional tree it holds a point (a Coordinate) and its
 * left and right subtrees.
 */
public class GeometryConverter {
    public Object point;
    public Object left;
    public Object right;

    /** As the upload runtime's start-up work: the executor it runs on, the event store and the work scheduler. */
    public Object executor;
    public Object store;
    public Object scheduler;

    /** As the Places response processor's converter: the place a fetch-place response describes. */
    public PlaceInfo convert(Request response) {
        return response.place;
    }
}
