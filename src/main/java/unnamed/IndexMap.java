package unnamed;

import java.util.ArrayList;

import org.locationtech.jts.geom.Envelope;

/**
 * Items keyed by their bounds; a query gives every item whose bounds meet the query's.
 */
public final class IndexMap {
    public final ArrayList<Envelope> bounds = new ArrayList<>();
    public final ArrayList<Object> items = new ArrayList<>();

    public void put(Envelope envelope, Object item) {
        bounds.add(envelope);
        items.add(item);
    }

    public ArrayList get(Envelope query) {
        ArrayList result = new ArrayList();
        for (int i = 0; i < bounds.size(); i++) {
            if (bounds.get(i).intersects(query)) {
                result.add(items.get(i));
            }
        }
        return result;
    }
}
