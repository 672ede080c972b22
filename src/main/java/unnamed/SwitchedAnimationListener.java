package unnamed;

import android.view.animation.Animation;

/**
 * Animation listener by kind. Kind 4: when the offline-maps header has slid out, the screen shows
 * its empty view and hides the header (SwitchedRunnable kind 2, posted to the screen's root view).
 */
public final class SwitchedAnimationListener implements Animation.AnimationListener {
    public final Object snapshotMap;
    public final int kind;

    public SwitchedAnimationListener(Object snapshotMap, int kind) {
        this.snapshotMap = snapshotMap;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind == 4) {
            ((SnapshotMapBase) snapshotMap).rootView.post(new SwitchedRunnable(2, this));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
