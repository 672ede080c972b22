// Stand-in for Google Play services Maps SDK: MapFragment, the platform-Fragment map (only named by a library helper; shows an empty view).
package com.google.android.gms.maps;

public class MapFragment extends android.app.Fragment {
    public MapFragment() {
    }
}
