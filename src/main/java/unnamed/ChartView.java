/*
 * A chart view that looks up its component through its own ActivityScope and passes each touch to
 * a touch-detection utility before normal dispatch. It also notifies that scope once, when
 * inflation finishes.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public final class ChartView extends ChartBase implements ViewHost {
    public boolean inflated = false;
    public final ActivityScope layoutTracker = new ActivityScope(19);

    public ChartView(Context context) {
        super(context);
        // Make this view's scope current while the component is looked up
        ActivityScope activityScope = ActivityScope.current;
        ActivityScope.current = this.layoutTracker;
        this.component = UiHelper.getAltInstance(getContext());
        ActivityScope.current = activityScope;
    }

    @Override // android.view.ViewGroup, android.view.View
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.viewOnTouch("com.github.mikephil.charting", this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override // android.view.View
    public final void onFinishInflate() {
        // The flag limits notifyViewChanged to one call per instance, even if inflation finishes a
        // second time.
        if (!this.inflated) {
            this.inflated = true;
            this.layoutTracker.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override // android.view.View
    protected void onMeasure(int i, int i2) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(i, i2);
        }
    }
}
