package unnamed;

import com.google.android.gms.maps.GoogleMap;

/** The track editor's map has moved to a point picked on the chart: its overlay is redrawn there. */
public final class CameraCallback implements GoogleMap.CancelableCallback {
    public final TrackChartSelectionListener listener;

    public CameraCallback(TrackChartSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        if (listener.activity.mapOverlay != null) {
            listener.activity.mapOverlay.invalidate();
        }
    }

    @Override
    public void onCancel() {
        onFinish();
    }
}
