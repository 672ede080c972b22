package unnamed;

import android.view.View;

/**
 * Turns a view smoothly to a target angle, one step per animation frame (DispatchTask kind 1 is
 * the frame), telling the listener each angle. After resetPending the next target is taken at
 * once, without easing.
 */
public final class RotationAnimator {
    public final View view;
    public final RotationListener listener;
    public final Runnable frameRunnable;
    public float targetAngle;
    public boolean animating;
    public boolean resetPending = true;

    public RotationAnimator(View view, RotationListener listener) {
        this.view = view;
        this.listener = listener;
        this.frameRunnable = new DispatchTask(1, (Object) this);
    }

    /** Turns the view so that the heading (degrees clockwise from north) points up. */
    public void animateTo(float heading) {
        targetAngle = -heading;
        if (resetPending) {
            resetPending = false;
            animating = false;
            view.removeCallbacks(frameRunnable);
            view.setRotation(targetAngle);
            listener.onRotationChanged(targetAngle);
            return;
        }
        if (!animating) {
            animating = true;
            view.postOnAnimation(frameRunnable);
        }
    }
}
