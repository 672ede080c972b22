package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The navigation menu presenter's inset state: the menu view, the header layout, whether the menu
 * sits behind the status bar and the top padding it then takes.
 */
public final class MenuInsetState {
    public final View menuView;
    public final ViewGroup header;
    public boolean behindStatusBar;
    public int topPadding;

    public MenuInsetState(View menuView, ViewGroup header, int topPadding) {
        this.menuView = menuView;
        this.header = header;
        this.topPadding = topPadding;
    }
}
