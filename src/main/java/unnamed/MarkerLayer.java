/*
 * Redraws the owner's stored markers on a Google map and records in owner.markerModels which map
 * Marker stands for which stored model.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** The user's markers on the main map, drawn from the marker store. */
public final class MarkerLayer {
    public final LocationTracker owner;

    public MarkerLayer(LocationTracker owner) {
        this.owner = owner;
    }

    /** Draws every stored marker again (hidden ones stay off the map). */
    public void show(GoogleMap map) {
        // The map markers from the previous draw are removed and the lookup cleared first, so
        // repeated calls do not stack duplicates.
        for (Marker marker : new ArrayList<>(owner.markerModels.keySet())) {
            marker.remove();
        }
        owner.markerModels.clear();
        List markers = (List) owner.markerStore.primary;
        // With no marker list loaded, the map is left with no markers at all.
        if (markers == null) {
            return;
        }
        for (Object item : new ArrayList<>(markers)) {
            nz.co.lanmefen.topo.marker.model.Marker model = (nz.co.lanmefen.topo.marker.model.Marker) item;
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(new com.google.android.gms.maps.model.LatLng(model.getLatitude(), model.getLongitude()))
                    .title(model.getName())
                    .icon(owner.camera.createMarkerIcon(model))
                    .visible(model.isVisible())
                    .draggable(false));
            owner.markerModels.put(marker, model);
        }
    }
}
