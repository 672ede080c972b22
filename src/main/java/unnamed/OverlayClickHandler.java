/*
 * Moves an OverlayLayer's picked position to wherever the user taps, on the map or on a marker,
 * then runs MapReadyTask kind 4 on the map with that position.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/** Taps on an OverlayLayer's map: a tap picks the position; a marker tap picks the marker's. */
public final class OverlayClickHandler implements GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {
    public final OverlayLayer layer;
    public final GoogleMap map;

    public OverlayClickHandler(OverlayLayer layer, GoogleMap map) {
        this.layer = layer;
        this.map = map;
    }

    @Override
    public void onMapClick(@NonNull LatLng latLng) {
        layer.position = latLng;
        new MapReadyTask(4, layer, latLng).onMapReady(map);
    }

    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        layer.position = marker.getPosition();
        new MapReadyTask(4, layer, marker.getPosition()).onMapReady(map);
        // Returning true consumes the tap, so the map skips its default marker behaviour of
        // centring on the marker and showing its info window.
        return true;
    }
}
