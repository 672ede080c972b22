package unnamed;

/**
 * One step of a tree walk: the node and the axis it splits on (true: x).
 */
public final class TraversalFrame {
    public GeometryConverter node;
    public boolean ascending;
}
