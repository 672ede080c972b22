// Stand-in for Google Play services Maps SDK: PointOfInterest, a place label the user tapped on the base map.
package com.google.android.gms.maps.model;

public final class PointOfInterest {
    public final LatLng latLng;
    public final String placeId;
    public final String name;

    public PointOfInterest(LatLng latLng, String placeId, String name) {
        this.latLng = latLng;
        this.placeId = placeId;
        this.name = name;
    }

    @Override
    public String toString() {
        return "PointOfInterest{latLng=" + latLng + ", placeId=" + placeId + ", name=" + name + "}";
    }
}
