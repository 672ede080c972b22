package unnamed;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * The map's listener while measuring: a tap, the location dot or a marker adds a point to the
 * measuring line; a long press takes the last point back.
 */
public final class MapListener implements GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener,
        GoogleMap.OnMyLocationClickListener, GoogleMap.OnMarkerClickListener {
    public final PolylineState state;

    public MapListener(PolylineState state) {
        this.state = state;
    }

    @Override
    public void onMapClick(@NonNull LatLng latLng) {
        state.addPoint(latLng);
    }

    @Override
    public void onMapLongClick(@NonNull LatLng latLng) {
        state.removeLastPoint();
    }

    @Override
    public void onMyLocationClick(@NonNull Location location) {
        state.addPoint(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        state.addPoint(marker.getPosition());
        return true;
    }
}
