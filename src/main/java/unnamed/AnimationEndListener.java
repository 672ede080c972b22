package unnamed;

import android.view.animation.Animation;

/**
 * Animation listener chosen by kind. Kind 4: when the offline-maps info panel has slid out, the
 * screen shows its empty view and hides the panel (SwitchedRunnable kind 2, on the UI thread).
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final SnapshotMapBase snapshotMap;
    public final int kind;

    public AnimationEndListener(SnapshotMapBase snapshotMap, int kind) {
        this.snapshotMap = snapshotMap;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 4:
            default:
                this.snapshotMap.runOnUiThread(new SwitchedRunnable(2, this));
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
