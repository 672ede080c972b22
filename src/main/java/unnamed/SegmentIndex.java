/*
 * Keeps three parallel lists in which position i holds a segment's string, its start index and its
 * widened envelope. add appends to all three, so they always stay the same length.
 */
package unnamed;

import java.util.ArrayList;

import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.noding.SegmentString;

/** The segments a Clusterer compares: each segment of each string with its envelope. */
public final class SegmentIndex {
    public final ArrayList<SegmentString> strings = new ArrayList<>();
    public final ArrayList<Integer> indexes = new ArrayList<>();
    public final ArrayList<Envelope> envelopes = new ArrayList<>();

    public void add(SegmentString string, int index, double margin) {
        // The segment runs from coordinate index to index + 1, so index must be below the string's
        // size minus one. For example, (0,0)-(2,1) with margin 0.5 gives (-0.5,-0.5)-(2.5,1.5).
        Envelope envelope = new Envelope(string.getCoordinate(index), string.getCoordinate(index + 1));
        envelope.expandBy(margin);
        strings.add(string);
        indexes.add(index);
        envelopes.add(envelope);
    }

    public int size() {
        return strings.size();
    }
}
