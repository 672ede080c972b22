package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

/** How a view hides by sliding off one edge of its parent. */
public abstract class EdgeSlideBase {
    public abstract int getSlideFlag();

    /** The size the view plus its margin on that edge takes. */
    public abstract int getOuterSize(View view, ViewGroup.MarginLayoutParams margin);

    public abstract ViewPropertyAnimator animateSlide(int screenSize, View sliding);
}
