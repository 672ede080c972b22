package unnamed;

import android.location.Location;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.TileProvider;

/**
 * A small map to pick a position on: one tile layer, the device's location (when known) and a
 * marker at the picked position, as MapReadyCallback kind 4 and MapReadyTask kind 4 read them.
 */
public final class OverlayLayer {
    public final SupportMapFragment fragment;
    public final CameraHelper cameraHelper;
    public TileProvider tileProvider;
    public Location location;
    public Marker locationMarker;
    public boolean markerAdded;
    public boolean needsRebuild;
    public Marker marker;
    public LatLng position;

    public OverlayLayer(SupportMapFragment fragment, CameraHelper cameraHelper, TileProvider tileProvider, Location location) {
        this.fragment = fragment;
        this.cameraHelper = cameraHelper;
        this.tileProvider = tileProvider;
        this.location = location;
    }
}
