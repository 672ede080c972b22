package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The navigation menu presenter's inset state: the menu view (a), the header layout (b), whether
 * the menu sits behind the status bar (x) and the top padding it then takes (z).
 */
public final class MenuInsetState {
    public final View a;
    public final ViewGroup b;
    public boolean x;
    public int z;

    public MenuInsetState(View a, ViewGroup b, int z) {
        this.a = a;
        this.b = b;
        this.z = z;
    }
}
