/*
 * Turns a DOC track's line data into lists of map points plus their bounding box, and caches that
 * pair so later calls return the same Pair object. Each coordinate list is read as longitude then
 * latitude. Entries with fewer than two values are skipped, and lines left with no points are
 * dropped. If no line survives, the bounds hold only the track's own LatLng.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nz.co.lanmefen.topo.track.doc.model.DocTrack;
import nz.co.lanmefen.topo.track.model.LatLngEle;

/** The routes of DOC tracks as map lines, with their bounds, made once per track. */
public final class RouteCache {
    public final HashMap<String, Pair<LatLngBounds, List<List<LatLngEle>>>> routes = new HashMap<>();

    /** A track's bounds (first) and lines (second); a track without line data is its start point. */
    public Pair<LatLngBounds, List<List<LatLngEle>>> routeFor(DocTrack track) {
        // A track without an id is keyed by its identity hash, so a second object for the same
        // id-less track is built and cached again.
        String key = track.getId() == null ? String.valueOf(System.identityHashCode(track)) : track.getId();
        Pair<LatLngBounds, List<List<LatLngEle>>> route = routes.get(key);
        if (route != null) {
            return route;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        List<List<LatLngEle>> lines = new ArrayList<>();
        if (track.getLine() != null) {
            for (List<List<Double>> line : track.getLine()) {
                List<LatLngEle> points = new ArrayList<>();
                for (List<Double> coordinate : line) {
                    if (coordinate.size() < 2) {
                        continue;
                    }
                    // GeoJSON order: longitude, latitude.
                    LatLng latLng = new LatLng(coordinate.get(1), coordinate.get(0));
                    LatLngEle point = new LatLngEle();
                    point.setLatLng(latLng);
                    points.add(point);
                    bounds.include(latLng);
                }
                if (!points.isEmpty()) {
                    lines.add(points);
                }
            }
        }
        // Having no points at all also covers tracks whose coordinates were all skipped, and it
        // gives the builder at least one point, which build requires.
        if (lines.isEmpty()) {
            bounds.include(track.getLatLng());
        }
        route = Pair.create(bounds.build(), lines);
        // Nothing in this class removes an entry, so a track's route is built once for the life of
        // the cache.
        routes.put(key, route);
        return route;
    }
}
