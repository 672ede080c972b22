/*
 * Acts as a global-layout callback for two kinds of views, chosen by mode. In mode 0 it fires once
 * for a HelpActivity_: it detaches itself from the content view's tree observer and then reports
 * that layout is done. In every other mode it reads a DrawerNavigationView's on-screen position on
 * each layout pass. That position updates the menu's top padding and decides which of the four
 * edge inset foregrounds the view draws. The window bounds come from the Activity found by
 * unwrapping the view's context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.KeyEvent;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

import nz.co.lanmefen.topo.help.HelpActivity_;

public final class LayoutListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final KeyEvent.Callback view;

    public LayoutListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.view = callback;
    }

    @Override
    public final void onGlobalLayout() {
        int mode = this.mode;
        KeyEvent.Callback callback = this.view;
        switch (mode) {
            case 0: {
                HelpActivity_ helpActivity_ = (HelpActivity_)callback;
                // Removing the listener before the callback makes it one-shot, so later layout
                // passes do not call onContentLaidOut again.
                helpActivity_.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                helpActivity_.onContentLaidOut();
                return;
            }
            default: {
                DrawerNavigationView navigationView = (DrawerNavigationView)callback;
                int[] location = navigationView.l;
                navigationView.getLocationOnScreen(location);
                // Only the y coordinate decides atTop: a view at screen position (0, 0) counts as
                // top, and one at (0, 75) does not.
                boolean atTop = location[1] == 0;
                MenuInsetState presenter = navigationView.i;
                // Padding is recomputed only when the state flips, so repeated layout passes at
                // the same position never call setPadding.
                if (presenter.behindStatusBar != atTop) {
                    presenter.behindStatusBar = atTop;
                    // The top padding applies only when the header has no children and the view is
                    // at the top. Otherwise it is 0.
                    int topPadding = presenter.header.getChildCount() <= 0 && presenter.behindStatusBar ? presenter.topPadding : 0;
                    presenter.menuView.setPadding(0, topPadding, 0, presenter.menuView.getPaddingBottom());
                }
                navigationView.setDrawTopInsetForeground(atTop && navigationView.o);
                // Layout direction 1 is right-to-left, and it swaps which of the flags q and r
                // gates the left edge and which gates the right.
                int rtl = navigationView.getLayoutDirection() == 1 ? 1 : 0;
                int left = location[0];
                // The left edge counts as touching when x is 0 or when x plus width is 0, for
                // example x = -300 with width 300.
                boolean drawLeft = (left == 0 || left + navigationView.getWidth() == 0) && (rtl != 0 ? navigationView.r : navigationView.q);
                navigationView.setDrawLeftInsetForeground(drawLeft);
                Activity activity = null;
                Context context = navigationView.getContext();
                // unwrap the context until an Activity is found
                while (true) {
                    // The loop stops at the first Activity in the wrapper chain, or leaves
                    // activity null once a context that is not a ContextWrapper is reached.
                    if (!(context instanceof ContextWrapper)) break;
                    if (context instanceof Activity) {
                        activity = (Activity)context;
                        break;
                    }
                    context = ((ContextWrapper)context).getBaseContext();
                }
                // Without an Activity the bottom and right insets keep their previous settings and
                // the method ends here.
                if (activity == null) break;
                Rect rect = WindowBounds.of(activity);
                // The bottom is aligned when window height minus view height equals y; a window
                // 2400 high, a view 2200 high and y = 200 give true.
                boolean drawBottom = rect.height() - navigationView.getHeight() == location[1];
                // From API 35 alpha 0 is used instead of the navigation bar colour, so the bottom
                // inset is never drawn there. On older versions a fully transparent bar or a false
                // p also turns it off.
                if (!drawBottom || Color.alpha(Build.VERSION.SDK_INT < 35 ? activity.getWindow().getNavigationBarColor() : 0) == 0 || !navigationView.p) {
                    drawBottom = false;
                }
                navigationView.setDrawBottomInsetForeground(drawBottom);
                // The right edge touches when x equals the window width, or when x plus width
                // equals it; a window 1080 wide with a view 300 wide at x = 780 gives true.
                boolean drawRight = (rect.width() == location[0] || rect.width() - navigationView.getWidth() == location[0]) && (rtl != 0 ? navigationView.q : navigationView.r);
                navigationView.setDrawRightInsetForeground(drawRight);
            }
        }
    }
}
