package unnamed;

import com.google.android.gms.maps.GoogleMap;

/** A camera move listener; the kind picks the screen. Kind 20: the track snapshot screen's compass follows the map's bearing. */
public final class SharedListener implements GoogleMap.OnCameraMoveListener {
    public final int kind;
    public final Object owner;

    public SharedListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCameraMove() {
        switch (kind) {
            default: {
                TrackSnapshotActivity activity = (TrackSnapshotActivity) owner;
                if (activity.compassView != null) {
                    activity.compassView.invalidate();
                }
            }
        }
    }
}
