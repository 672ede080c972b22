package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/** Tells the main map screen when its drawer has closed, so a picked item's screen can open. */
public final class DrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final LocationTracker owner;

    public DrawerListener(LocationTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        owner.onDrawerClosed();
    }
}
