package unnamed;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.data.Entry;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Map gestures of the track screens; the kind picks the screen. Kind 0: the track snapshot
 * screen (TrackSnapshotActivity): a tap or long press highlights the nearest track point, a
 * marker tap highlights the chart entry the marker stands for. Kind 2: the track editor
 * (EditTrackActivity_): a tap adds a point to the current segment.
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
            case 2: {
                // The track editor: a tap adds a point to the end of the current segment.
                nz.co.lanmefen.topo.track.edit.EditTrackActivity_ editor = (nz.co.lanmefen.topo.track.edit.EditTrackActivity_) owner;
                MapState state = editor.trackManager;
                if (!state.isReady() || state.currentSegment == null) {
                    return;
                }
                state.pushUndo();
                nz.co.lanmefen.topo.track.model.LatLngEle point = new nz.co.lanmefen.topo.track.model.LatLngEle();
                point.setLatLng(latLng);
                state.currentSegment.add(point);
                editor.busyFlag.set(true);
                editor.handleEvent(new TrackEventAction(0, editor));
                return;
            }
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
