/*
 * Applies window insets to a view: it pads the view by the inset on its left, top and right, and,
 * when a fixed height is given, grows that height by the top inset.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final int fixedHeight;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingTop;
    public final View view;

    public PaddingInsetsListener(View view, int fixedHeight, int paddingLeft, int paddingTop, int paddingRight) {
        this.fixedHeight = fixedHeight;
        this.view = view;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets insets = windowInsetsCompat.getInsets(519);
        View view2 = this.view;
        // A negative fixedHeight leaves the height alone; for example, 56 with a top inset of 24
        // gives a height of 80.
        int i = this.fixedHeight;
        if (i >= 0) {
            view2.getLayoutParams().height = insets.top + i;
            view2.setLayoutParams(view2.getLayoutParams());
        }
        // Padding is rebuilt from the stored base values each time, so repeated inset passes don't
        // add up; bottom padding keeps its current value.
        view2.setPadding(this.paddingLeft + insets.left, this.paddingTop + insets.top, this.paddingRight + insets.right, view2.getPaddingBottom());
        return windowInsetsCompat;
    }
}
