package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;

import nz.co.lanmefen.topo.snapshot.Snapshot;

/**
 * Map listener of the offline-maps screen. A tap on the map (not on a snapshot) clears the
 * selected snapshot and slides its info panel away; moving the camera keeps each snapshot's
 * outline clickable only while the view is not wholly inside it.
 */
public final class MapClickListener implements GoogleMap.OnMapClickListener, GoogleMap.OnCameraMoveListener {
    public final SnapshotMapBase controller;
    public final GoogleMap map;

    public MapClickListener(SnapshotMapBase controller, GoogleMap map) {
        this.controller = controller;
        this.map = map;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        SnapshotMapBase controller = this.controller;
        Polygon selectedPolygon = controller.selectedPolygon;
        if (selectedPolygon != null) {
            selectedPolygon.setStrokeColor(controller.getColor(controller.satelliteMode
                    ? android.R.color.white
                    : R.color.md_blue_600_50));
            controller.selectedPolygon = null;
            controller.animateHeaderOut();
        }
    }

    @Override
    public void onCameraMove() {
        for (Polygon polygon : this.controller.polygons) {
            Snapshot snapshot = (Snapshot) polygon.getTag();
            if (snapshot != null) {
                polygon.setClickable(CameraHelper.isClickable(snapshot.getBounds(), this.map));
            }
        }
    }
}
