// Stand-in for Google Play services Maps SDK: OnMapReadyCallback, told when a fragment's GoogleMap is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
