package unnamed;

import com.google.android.gms.maps.GoogleMap;

/**
 * Finishes MapReadyHandler mode 19 once the camera has zoomed in to the smallest zoom an offline
 * map can be downloaded at: the zoom is held there, the download panel is bound to the map and the
 * map refreshed.
 */
public final class CameraCallback2 implements GoogleMap.CancelableCallback {
    public final LocationTracker owner;
    public final GoogleMap map;
    public final int zoom;

    public CameraCallback2(LocationTracker owner, GoogleMap map, int zoom) {
        this.owner = owner;
        this.map = map;
        this.zoom = zoom;
    }

    @Override
    public void onFinish() {
        map.setMinZoomPreference(zoom);
        owner.downloadView.bindMap(map);
        owner.refreshMap();
    }

    @Override
    public void onCancel() {
    }
}
