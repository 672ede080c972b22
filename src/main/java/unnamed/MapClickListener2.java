package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import java.util.ArrayList;

import nz.co.lanmefen.topo.R;
import nz.co.lanmefen.topo.snapshot.Snapshot;

public final class MapClickListener2 implements GoogleMap.OnPolygonClickListener, GoogleMap.OnMarkerClickListener {
    public final SnapshotMapBase controller;

    public MapClickListener2(final SnapshotMapBase controller) {
        this.controller = controller;
    }

    /**
     * Called when the user clicks on the marker.
     *
     * @param marker The clicked marker.
     * @return {@code true} if the click event has been consumed.
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        final Snapshot snapshot = (Snapshot) marker.getTag();

        if (snapshot != null) {
            final SnapshotMapBase controller = this.controller;

            // ensure snapshot area is being shown
            controller.polygonFactory.fitBounds(
                    controller.mapFragment,
                    snapshot.getBounds(),
                    null);

            // select snapshot if showing
            final ArrayList<Polygon> polygons = controller.polygons;
            final int size = polygons.size();

            for (int i = 0; i < size; ++i) {
                final Polygon polygon = polygons.get(i);

                if (snapshot.equals(polygon.getTag())) {
                    // success, found the polygon to show as selected
                    final Polygon selectedPolygon = controller.selectedPolygon;

                    if (selectedPolygon != null) {
                        // deselect existing polygon
                        selectedPolygon.setStrokeColor(
                                controller.getColor(controller.satelliteMode
                                        ? android.R.color.white
                                        : R.color.md_blue_600_50));
                    }

                    // select new polygon
                    polygon.setStrokeColor(
                            controller.getColor(R.color.md_blue_200));

                    controller.selectedPolygon = polygon;

                    // new active snapshot
                    controller.showLoadingState();
                    controller.cacheLimit.showSnapshot(snapshot);
                    return true;
                }
            }
        }

        return true;
    }

    /**
     * Called when the user clicks on the polygon.
     *
     * @param polygon The polygon that was clicked.
     */
    @Override
    public void onPolygonClick(final Polygon polygon) {
        final SnapshotMapBase controller = this.controller;

        if (polygon.equals(controller.selectedPolygon)) {
            return;
        }

        final Snapshot snapshot = (Snapshot) polygon.getTag();
        final Polygon selectedPolygon = controller.selectedPolygon;

        if (selectedPolygon != null) {
            selectedPolygon.setStrokeColor(
                    controller.getColor(controller.satelliteMode
                            ? android.R.color.white
                            : R.color.md_blue_600_50));
        }

        // select new polygon
        polygon.setStrokeColor(
                controller.getColor(R.color.md_blue_200));

        controller.selectedPolygon = polygon;

        // new active snapshot
        controller.showLoadingState();
        controller.cacheLimit.showSnapshot(snapshot);
    }
}
