package unnamed;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.data.Entry;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Map gestures of the track screens; the kind picks the screen. Kind 0: the track snapshot
 * screen (TrackSnapshotActivity): a tap or long press highlights the nearest track point, a
 * marker tap highlights the chart entry the marker stands for.
 */
public final class MapClickHandler implements GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener {
    public final int kind;
    public final Object owner;
    public final GoogleMap map;

    public MapClickHandler(int kind, Object owner, GoogleMap map) {
        this.kind = kind;
        this.owner = owner;
        this.map = map;
    }

    @Override
    public void onMapClick(@NonNull LatLng latLng) {
        switch (kind) {
            case 0:
                ((TrackSnapshotActivity) owner).onMapTapped(map, latLng);
                return;
            default:
                return;
        }
    }

    @Override
    public void onMapLongClick(@NonNull LatLng latLng) {
        switch (kind) {
            case 0:
                ((TrackSnapshotActivity) owner).onMapTapped(map, latLng);
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        switch (kind) {
            case 0: {
                TrackSnapshotActivity activity = (TrackSnapshotActivity) owner;
                Entry entry = (Entry) activity.markerCache.get(marker);
                if (entry != null) {
                    activity.highlightEntry(entry);
                } else {
                    activity.onMapTapped(map, marker.getPosition());
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void onCameraIdle() {
        switch (kind) {
            case 0: {
                TrackSnapshotActivity activity = (TrackSnapshotActivity) owner;
                if (activity.compassView != null) {
                    activity.compassView.invalidate();
                }
                return;
            }
            default:
                return;
        }
    }
}
