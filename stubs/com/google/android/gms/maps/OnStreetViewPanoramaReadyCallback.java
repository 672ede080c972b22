// Stand-in for Google Play services Maps SDK: OnStreetViewPanoramaReadyCallback.
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
