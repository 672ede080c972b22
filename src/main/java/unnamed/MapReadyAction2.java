/*
 * Performs one of several operations on a TrackSnapshotActivity once its GoogleMap is ready,
 * chosen by the action number given at construction. Each branch reads or writes fields of the
 * owning activity: camera, end marker, tile overlay, snapshot service or track drawing.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import nz.co.lanmefen.topo.track.model.LatLngEle;

public final class MapReadyAction2 implements OnMapReadyCallback {
    /**
     * Selects the branch in onMapReady: 0 to 3, or any other value for the track branch.
     */
    public final int action;
    public final TrackSnapshotActivity owner;

    public MapReadyAction2(TrackSnapshotActivity trackSnapshotActivity, int i) {
        this.action = i;
        this.owner = trackSnapshotActivity;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        int i = this.action;
        TrackSnapshotActivity trackSnapshotActivity = this.owner;
        switch (i) {
            case 0:
                CameraPosition cameraPosition = googleMap.getCameraPosition();
                // Animates to the camera's current target and zoom, passing 0.0f and null for the
                // remaining arguments.
                trackSnapshotActivity.mapHelper.animateTo(googleMap, cameraPosition.target, cameraPosition.zoom, 0.0f, null);
                return;
            case 1:
                LatLngEle latLngEle;
                // Only the lookup in entryPoints is held under the activity's lock; the marker is
                // created after the lock is released.
                synchronized (trackSnapshotActivity.lock) {
                    latLngEle = (LatLngEle) trackSnapshotActivity.entryPoints.get(trackSnapshotActivity.firstHighlight.first);
                }
                // A null entry leaves endMarker unchanged.
                if (latLngEle != null) {
                    trackSnapshotActivity.endMarker = trackSnapshotActivity.mapHelper.createEndMarker(googleMap, latLngEle);
                    return;
                }
                return;
            case 2:
                // The previous overlay is removed before a new one is added, so this field tracks
                // only the overlay just added.
                TileOverlay tileOverlay = trackSnapshotActivity.tileOverlay;
                if (tileOverlay != null) {
                    tileOverlay.remove();
                }
                if (trackSnapshotActivity.useLayerB) {
                    trackSnapshotActivity.tileOverlay = googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(trackSnapshotActivity.layerB));
                    return;
                } else {
                    // layerA is added with zIndex 1, while layerB uses the default z index.
                    trackSnapshotActivity.tileOverlay = googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(trackSnapshotActivity.layerA).zIndex(1.0f));
                    return;
                }
            case 3:
                trackSnapshotActivity.startSnapshotService();
                return;
            // Any action other than 0 to 3 draws the pending points while recording, or otherwise
            // clears the track markers.
            default:
                if (trackSnapshotActivity.recording) {
                    trackSnapshotActivity.trackStore.showTrack(googleMap, trackSnapshotActivity.pendingPoints);
                    return;
                } else {
                    trackSnapshotActivity.trackStore.clearMarkers();
                    return;
                }
        }
    }
}
