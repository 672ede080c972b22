/*
 * Fits a map's camera to bounds once the map is ready. onMapReady works out a 32 dp padding. If
 * the fragment's view still has zero width or height, it adds a one-shot layout listener that asks
 * the fragment for the map again, so onMapReady runs anew after layout. Kind 1 animates and hands
 * the callback to the map; any other kind moves at once and calls onFinish itself.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Moves a map so that bounds fill its view (kind 1 animates), then tells the callback. A map that
 * is not laid out yet cannot fit bounds: the move waits until the fragment's view is laid out.
 */
public final class BoundsCameraCallback implements OnMapReadyCallback {
    public final CameraHelper helper;
    public final LatLngBounds bounds;
    public final SupportMapFragment fragment;
    public final GoogleMap.CancelableCallback callback;
    public final int kind;

    public BoundsCameraCallback(CameraHelper helper, LatLngBounds bounds, SupportMapFragment fragment, GoogleMap.CancelableCallback callback, int kind) {
        this.helper = helper;
        this.bounds = bounds;
        this.fragment = fragment;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // 32 dp converted to pixels and truncated: at density 2.625 this gives 84.
        int padding = (int) (32 * helper.context.getResources().getDisplayMetrics().density);
        View view = fragment.getView();
        // A null view skips the wait and tries the move directly; if that throws
        // IllegalStateException, the callback gets onCancel.
        if (view != null && (view.getWidth() == 0 || view.getHeight() == 0)) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removing the listener first keeps it to a single call for each wait.
                    v.removeOnLayoutChangeListener(this);
                    fragment.getMapAsync(BoundsCameraCallback.this);
                }
            });
            return;
        }
        try {
            if (kind == 1) {
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding), callback);
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
                if (callback != null) {
                    callback.onFinish();
                }
            }
        } catch (IllegalStateException e) {
            // The map has no size yet.
            if (callback != null) {
                callback.onCancel();
            }
        }
    }
}
