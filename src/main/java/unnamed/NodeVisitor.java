package unnamed;

/**
 * Receives the nodes a tree query finds.
 */
public interface NodeVisitor {
    void visit(GeometryConverter node);
}
