package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes a screen's map tiles when the connection comes back, so tiles that failed offline
 * load. Kind 0 is the track editor (BaseTrackMapActivity registers it while started); other kinds
 * are the main map, which redraws through MapReadyCallback kind 3 (onMapRefreshed).
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final Object activity;
    public final int kind;

    public ConnectivityReceiver(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (SharedInstanceHolder.getInstance((BaseEdgeToEdgeActivity) activity).isOffline()) {
            return;
        }
        switch (kind) {
            case 0: {
                BaseTrackMapActivity editor = (BaseTrackMapActivity) activity;
                if (editor.mapFragment != null) {
                    editor.mapFragment.getMapAsync(new TrackMapCallback(editor, 6));
                }
                return;
            }
            default:
                ((LocationTracker) activity).mapView.getMapAsync(new MapReadyCallback(3, this));
        }
    }
}
