/*
 * Clears the owning LocationTracker's animating flag when a map camera animation ends, whether it
 * finishes or is cancelled.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;

public final class CameraAnimationCallback2 implements GoogleMap.CancelableCallback {
    public final LocationTracker owner;

    public CameraAnimationCallback2(LocationTracker owner) {
        this.owner = owner;
    }

    @Override // com.google.android.gms.maps.GoogleMap.CancelableCallback
    public final void onCancel() {
        // Cancellation must clear the flag too, or the tracker would stay marked as animating.
        this.owner.animating = false;
    }

    @Override // com.google.android.gms.maps.GoogleMap.CancelableCallback
    public final void onFinish() {
        this.owner.animating = false;
    }
}
