package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Kind 1: empties the map (TrackSnapshotActivity.resetTrack), so a reloaded track is drawn afresh
 * with its tile layer.
 */
public final class MapClearTask implements OnMapReadyCallback {
    public final int kind;

    public MapClearTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        googleMap.clear();
    }
}
