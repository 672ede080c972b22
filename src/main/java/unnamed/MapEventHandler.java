package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import nz.co.lanmefen.topo.track.doc.DocTracksActivity_;
import nz.co.lanmefen.topo.track.doc.model.DocTrack;

public final class MapEventHandler implements GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {

    public final DocTracksActivity_ activity;

    public MapEventHandler(DocTracksActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        activity.onMapClicked();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        DocTrack docTrack = (DocTrack) marker.getTag();
        activity.onTrackMarkerClicked(docTrack);
        return true;
    }
}
