package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import org.locationtech.jts.noding.SegmentIntersector;
import org.locationtech.jts.noding.SegmentString;

/**
 * Finds the segment pairs of a set of segment strings whose envelopes (grown by the tolerance)
 * meet, and hands each pair to the visitor until it is done.
 */
public final class Clusterer {
    public final int kind;
    public SegmentIntersector visitor;
    public ArrayList segments = new ArrayList();
    public SegmentIndex index = new SegmentIndex();
    public int count;
    public double tolerance;

    public Clusterer() {
        this(0);
    }

    public Clusterer(int kind) {
        this.kind = kind;
    }

    public void process(Collection strings) {
        for (Object o : strings) {
            SegmentString string = (SegmentString) o;
            segments.add(string);
            for (int i = 0; i < string.size() - 1; i++) {
                index.add(string, i, tolerance);
            }
        }
        for (int a = 0; a < index.size(); a++) {
            for (int b = a + 1; b < index.size(); b++) {
                if (visitor.isDone()) {
                    return;
                }
                if (index.envelopes.get(a).intersects(index.envelopes.get(b))) {
                    count++;
                    visitor.processIntersections(index.strings.get(a), index.indexes.get(a),
                            index.strings.get(b), index.indexes.get(b));
                }
            }
        }
    }
}
