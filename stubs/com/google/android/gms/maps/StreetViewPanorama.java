// Stand-in for Google Play services Maps SDK: StreetViewPanorama (the stand-in has no street imagery).
package com.google.android.gms.maps;

public class StreetViewPanorama {
    public StreetViewPanorama() {
    }
}
