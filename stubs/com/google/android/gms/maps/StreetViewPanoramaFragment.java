// Stand-in for Google Play services Maps SDK: StreetViewPanoramaFragment (only named by a library helper; shows an empty view).
package com.google.android.gms.maps;

public class StreetViewPanoramaFragment extends android.app.Fragment {
    public StreetViewPanoramaFragment() {
    }
}
