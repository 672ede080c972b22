package unnamed;

import android.location.Location;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.TileProvider;

/**
 * A small map to pick a position on: one tile layer, the device's location (when known) and a
 * marker at the picked position. MapReadyCallback kind 4 sets it up; MapReadyTask kind 4 moves
 * the pick.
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

    /** Sets the map up. */
    public void show() {
        fragment.getMapAsync(new MapReadyCallback(4, this));
    }

    /** Picks a position: the marker moves there. */
    public void pick(LatLng latLng) {
        position = latLng;
        fragment.getMapAsync(new MapReadyTask(4, this, latLng));
    }

    /** A new tile layer: the map is rebuilt at the next pick. */
    public void setTileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        this.needsRebuild = true;
    }
}
