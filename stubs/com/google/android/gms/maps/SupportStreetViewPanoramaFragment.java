// Stand-in for Google Play services Maps SDK: SupportStreetViewPanoramaFragment (only named by a library helper; shows an empty view).
package com.google.android.gms.maps;

public class SupportStreetViewPanoramaFragment extends androidx.fragment.app.Fragment {
    public SupportStreetViewPanoramaFragment() {
    }
}
