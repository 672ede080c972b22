/*
 * Forwards each platform duration-scale change to the wrapped AnimationHandler listener by storing
 * the new scale in g on that listener's this$0 object.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.dynamicanimation.animation.AnimationHandler;

public final class DurationScaleForwarder implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationHandler.DurationScaleChangeListener33 handler;

    public DurationScaleForwarder(AnimationHandler.DurationScaleChangeListener33 dCSL) {
        handler = dCSL;
    }

    @Override
    public final void onChanged(float f) {
        AnimationHandler.DurationScaleChangeListener33 dCSL = handler;
        dCSL.this$0.g = f;
    }
}
