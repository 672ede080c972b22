/*
 * Animator listener with two behaviours, fixed in mode by whichever constructor built it. Mode 0
 * swaps two views around a fade: at start, when showing, it reveals target and hides view at zero
 * alpha; at end, when hiding, it hides target and makes view fully opaque and visible again. Mode
 * 1 stores the running animator on a tw owner at start and clears it at end. If a k00 was given,
 * it then calls n on the HelpActivity_ reached through that k00, passing the help_next id and the
 * buttons help title and text.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import nz.co.lanmefen.topo.help.HelpActivity_;

public final class AnimationStateListener extends AnimatorListenerAdapter {
    /**
     * Typed as Object because mode 0 keeps a View here and mode 1 keeps a k00 that may be null.
     */
    public final Object target;
    public final Object view;
    public final int mode;
    public final boolean visible;

    public AnimationStateListener(boolean visible, View target, View view) {
        super();
        this.mode = 0;
        this.visible = visible;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        View infoContainer;
        switch (mode) {
            case 1:
                tw owner = (tw)this.view;
                owner.r = 0;
                owner.m = null;
                k00 listener = (k00)this.target;
                if (listener != null) {
                    ((HelpActivity_) ((db) listener.b).b).n(R.id.help_next, R.string.help_title_buttons, R.string.help_text_buttons);
                }

                return;
            default:
                infoContainer = (View)this.view;
                if (!this.visible) {
                    ((View)this.target).setVisibility(View.INVISIBLE);
                    infoContainer.setAlpha(1.0F);
                    infoContainer.setVisibility(View.VISIBLE);
                }

        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        View infoContainer;
        switch (mode) {
            case 1:
                tw owner = (tw)this.view;
                owner.s.a(0, this.visible);
                owner.r = 2;
                owner.m = animation;
                return;
            default:
                infoContainer = (View)this.view;
                if (this.visible) {
                    ((View)this.target).setVisibility(View.VISIBLE);
                    infoContainer.setAlpha(0.0F);
                    infoContainer.setVisibility(View.INVISIBLE);
                }

        }
    }

    public AnimationStateListener(tw owner, boolean visible, k00 listener) {
        super();
        this.mode = 1;
        this.view = owner;
        this.visible = visible;
        this.target = listener;
    }
}
