package unnamed;

import com.google.android.material.navigation.NavigationView;

/** The item listener a drawer NavigationView hands its item taps to (the main map screen). */
public interface NavigationItemListener extends NavigationView.OnNavigationItemSelectedListener {
}
