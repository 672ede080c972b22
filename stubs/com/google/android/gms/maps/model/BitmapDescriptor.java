// Stand-in for Google Play services Maps SDK: BitmapDescriptor, an image for a marker or ground overlay.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Holds what the image was made from: a bitmap or a default marker hue. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }
}
