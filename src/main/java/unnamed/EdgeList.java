package unnamed;

/** The location labels of a graph element, one holder per geometry. */
public final class EdgeList {
    public ValueHolder[] entries;
}
