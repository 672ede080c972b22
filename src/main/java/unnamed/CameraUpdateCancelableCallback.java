package unnamed;

import com.google.android.gms.maps.GoogleMap;

/**
 * After the camera has moved to a long-pressed point, the provisional marker stops being fixed
 * there and follows the camera centre, so the user can fine-tune it by panning.
 */
public final class CameraUpdateCancelableCallback implements GoogleMap.CancelableCallback {
    public final LocationTracker owner;

    public CameraUpdateCancelableCallback(LocationTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.confirmMarkerFixed = false;
    }

    @Override
    public void onCancel() {
        owner.confirmMarkerFixed = false;
    }
}
