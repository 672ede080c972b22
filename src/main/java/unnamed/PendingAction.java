package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;

import nz.co.lanmefen.topo.snapshot.Snapshot;

/**
 * Work to do once a camera move is over; the kind picks it. Kind 10: the track screen's map now
 * shows the track's bounds, so the offline snapshot of the track covers the tiles along it from the
 * fitting zoom (as many levels deeper as the download panel offers), in the layer the map shows.
 */
public final class PendingAction implements GoogleMap.CancelableCallback {
    public final int kind;
    public final Object target;
    public final Object payload;

    public PendingAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onFinish() {
        switch (kind) {
            default: {
                TrackSnapshotActivity activity = (TrackSnapshotActivity) target;
                LatLngBounds bounds = (LatLngBounds) payload;
                float zoom = activity.mapHelper.zoomToFit(bounds, activity.mapFragment);
                int maxZoom = Math.min((int) Math.floor(zoom) + activity.getResources().getInteger(R.integer.zoom_extra), activity.getResources().getInteger(R.integer.zoom_level_max));
                activity.snapshot = new Snapshot(bounds, zoom, maxZoom, !activity.useLayerB, activity.useLayerB, false, true);
                return;
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
