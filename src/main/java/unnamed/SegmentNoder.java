package unnamed;

import java.util.Collection;

/** Computes the nodes of a set of segment strings and hands back the noded strings. */
public interface SegmentNoder {
    void computeNodes(Collection segments);

    Collection getNodedSegments();
}
