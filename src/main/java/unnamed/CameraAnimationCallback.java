package unnamed;

import com.google.android.gms.maps.GoogleMap;

/**
 * The track screen's map has moved to the highlighted point (MapReadyTask kind 6): the next
 * highlight may move it again.
 */
public final class CameraAnimationCallback implements GoogleMap.CancelableCallback {
    public final ChartSelectionListener listener;
    public final GoogleMap map;

    public CameraAnimationCallback(ChartSelectionListener listener, GoogleMap map) {
        this.listener = listener;
        this.map = map;
    }

    @Override
    public void onFinish() {
        listener.host.finished.set(false);
    }

    @Override
    public void onCancel() {
        listener.host.finished.set(false);
    }
}
