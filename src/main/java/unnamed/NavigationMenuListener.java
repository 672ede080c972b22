/*
 * Handles selection in a NavigationView menu by passing the chosen item id to the LocationTracker
 * set as the view's item listener, closing that tracker's drawer and marking the selection as
 * pending; menu mode changes are ignored.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

public final class NavigationMenuListener implements MenuBuilder.Callback {
    public final NavigationView navigationView;

    public NavigationMenuListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // With no listener set, the selection is left unhandled.
        NavigationItemListener listener = ((DrawerNavigationView) this.navigationView).j;
        if (listener == null) {
            return false;
        }
        LocationTracker tracker = (LocationTracker) listener;
        Objects.toString(menuItem);
        tracker.selectedMenuItemId = menuItem.getItemId();
        tracker.drawerLayout.close();
        tracker.menuItemPending = true;
        // Returns false on every path, so the selection is never reported as handled here.
        return false;
    }
}
