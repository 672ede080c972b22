/*
 * Keeps a navigation view together with a back-callback delegate picked by platform level at
 * construction.
 */
package unnamed;

import android.os.Build;

import com.google.android.material.navigation.NavigationView;

public final class NavigationHolder {

    public final BackCallbackDelegate insetsHelper;
    public final NavigationView navView;
    public final NavigationView navigationView;

    public NavigationHolder(NavigationView view) {
        BackCallbackDelegate helper;
        // API 34 and up gets the animated delegate, and 33 the plain one. Below 33 insetsHelper is
        // null, so readers must handle null. navView and navigationView always hold the same view.
        if (Build.VERSION.SDK_INT >= 34) {
            helper = new AnimatedBackCallbackDelegate();
        } else if (Build.VERSION.SDK_INT >= 33) {
            helper = new BackCallbackDelegate();
        } else {
            helper = null;
        }
        insetsHelper = helper;
        navigationView = view;
        navView = view;
    }

}
