package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationView;

/**
 * The drawer's NavigationView. It keeps the item listener where NavigationMenuListener reads it
 * (j), routes the menu's taps through NavigationMenuListener, and keeps the inset state that
 * LayoutListener (mode 1) updates on each layout: the location buffer (l), the menu presenter's
 * state (i) and whether the top, bottom, start and end inset scrims may be drawn (o, p, q, r).
 */
public class DrawerNavigationView extends NavigationView {
    public NavigationItemListener j;
    public final int[] l = new int[2];
    public final MenuInsetState i;
    public boolean o = true;
    public boolean p = true;
    public boolean q = true;
    public boolean r = true;
    public boolean drawLeftInset;
    public boolean drawRightInset;
    public LayoutListener layoutListener;
    /** The window insets last applied, and the scrim drawn over them (none by default). */
    public android.graphics.Rect b;
    public android.graphics.drawable.Drawable a;

    public DrawerNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View menuView = getChildCount() > 0 ? getChildAt(0) : this;
        ViewGroup header = getHeaderCount() > 0 ? (ViewGroup) getHeaderView(0).getParent() : new LinearLayout(context);
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        this.i = new MenuInsetState(menuView, header, statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0);
        ((MenuBuilder) getMenu()).setCallback(new NavigationMenuListener(this));
    }

    @Override
    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        super.setNavigationItemSelectedListener(listener);
        this.j = (NavigationItemListener) listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        layoutListener = new LayoutListener(this, 1);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }

    public void setDrawLeftInsetForeground(boolean draw) {
        if (drawLeftInset != draw) {
            drawLeftInset = draw;
            invalidate();
        }
    }

    public void setDrawRightInsetForeground(boolean draw) {
        if (drawRightInset != draw) {
            drawRightInset = draw;
            invalidate();
        }
    }
}
