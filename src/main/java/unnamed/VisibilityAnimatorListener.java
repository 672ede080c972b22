/*
 * An animator listener that shows a view when a show animation starts and hides it when a hide
 * animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    /**
     * True makes the view visible on start; false makes it invisible on end.
     */
    public final boolean show;
    public final View view;

    public VisibilityAnimatorListener(View view, boolean z) {
        this.show = z;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (this.show) {
            return;
        }
        // Waiting until the end keeps the view visible while the hide animation plays. INVISIBLE
        // still keeps its layout space.
        this.view.setVisibility(View.INVISIBLE);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        if (this.show) {
            // Made visible at the start so the show animation can be seen.
            this.view.setVisibility(View.VISIBLE);
        }
    }
}
