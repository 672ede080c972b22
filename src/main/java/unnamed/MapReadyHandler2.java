/*
 * Map-ready callback for a snapshot map screen, where mode chooses the work. Mode 0 sets up the
 * map, 1 removes all drawn polygons and sets it up again, 2 draws the snapshot polygons, 3
 * requests a download of the visible area, and any other mode rebuilds the map while keeping the
 * selected snapshot highlighted. Each branch acts on the GoogleMap passed in and reads or changes
 * the owner's polygons list and selectedPolygon.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Polygon;

import java.util.ArrayList;

import nz.co.lanmefen.topo.snapshot.Snapshot;

public final class MapReadyHandler2 implements OnMapReadyCallback {
    public final int mode;
    public final SnapshotMapBase owner;

    public MapReadyHandler2(SnapshotMapBase mapView, int i) {
        this.mode = i;
        this.owner = mapView;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        int i = this.mode;
        SnapshotMapBase mapView = this.owner;
        switch (i) {
            case 0:
                mapView.setupMap(googleMap);
                return;
            case 1:
                // Each polygon is also removed individually and the list is emptied, so the
                // owner's list starts empty before setupMap runs.
                googleMap.clear();
                ArrayList polygons = mapView.polygons;
                int size = polygons.size();
                int i2 = 0;
                while (i2 < size) {
                    Object element = polygons.get(i2);
                    i2++;
                    ((Polygon) element).remove();
                }
                polygons.clear();
                mapView.setupMap(googleMap);
                return;
            case 2:
                mapView.drawSnapshotPolygons(googleMap);
                return;
            case 3:
                Snapshot snapshot = new Snapshot(googleMap.getProjection().getVisibleRegion().latLngBounds, googleMap.getCameraPosition().zoom);
                mapView.loadSnapshot(R.string.download_title, R.string.download_message, snapshot);
                return;
            default:
                ArrayList polygonList = mapView.polygons;
                Polygon polygon = mapView.selectedPolygon;
                // The selected snapshot is read from the polygon's tag before the polygons are
                // removed, because afterwards only this value links the old selection to the new
                // polygons.
                Snapshot selectedSnapshot = polygon != null ? (Snapshot) polygon.getTag() : null;
                int size2 = polygonList.size();
                int i3 = 0;
                while (i3 < size2) {
                    Object element2 = polygonList.get(i3);
                    i3++;
                    ((Polygon) element2).remove();
                }
                polygonList.clear();
                googleMap.clear();
                mapView.setupMap(googleMap);
                // Re-select the polygon that shows the previously selected snapshot
                if (selectedSnapshot != null) {
                    // polygonList is the same list object as mapView.polygons, so this search can
                    // match only if setupMap added polygons to it. It compares each tag with
                    // Snapshot.equals and stops at the first match.
                    int size3 = polygonList.size();
                    int i4 = 0;
                    while (true) {
                        if (i4 >= size3) {
                            break;
                        }
                        Object element3 = polygonList.get(i4);
                        i4++;
                        Polygon candidate = (Polygon) element3;
                        if (selectedSnapshot.equals(candidate.getTag())) {
                            mapView.selectedPolygon = candidate;
                            // Colour resource for the selected outline
                            candidate.setStrokeColor(mapView.getColor(R.color.snapshot_selected));
                            break;
                        }
                    }
                }
                return;
        }
    }
}
