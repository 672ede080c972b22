package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import nz.co.lanmefen.topo.track.doc.DocTracksActivity_;
import nz.co.lanmefen.topo.track.doc.model.DocTrack;

public final class MapEventHandler implements GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener {

    public final DocTracksActivity_ activity;
    /**
     * 0: the DOC tracks map. The track editor's map (BaseTrackMapActivity): 6 a marker tap, 7 a
     * camera move, 8 the camera at rest.
     */
    public final int kind;
    public final BaseTrackMapActivity editor;

    public MapEventHandler(DocTracksActivity_ activity) {
        this.activity = activity;
        this.kind = 0;
        this.editor = null;
    }

    public MapEventHandler(BaseTrackMapActivity editor, int kind) {
        this.activity = null;
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        activity.onMapClicked();
    }

    /** The track editor's camera moved or came to rest: the overlay drawn over its map follows. */
    @Override
    public void onCameraMove() {
        if (editor != null && editor.mapOverlay != null) {
            editor.mapOverlay.invalidate();
        }
    }

    @Override
    public void onCameraIdle() {
        onCameraMove();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (kind == 6) {
            // A point of the track focuses the chart on it; a waypoint shows its name.
            Object tag = marker.getTag();
            if (tag instanceof nz.co.lanmefen.topo.track.model.LatLngEle) {
                editor.focusElevationPoint((nz.co.lanmefen.topo.track.model.LatLngEle) tag, false);
            } else {
                marker.showInfoWindow();
            }
            return true;
        }
        DocTrack docTrack = (DocTrack) marker.getTag();
        activity.onTrackMarkerClicked(docTrack);
        return true;
    }
}
