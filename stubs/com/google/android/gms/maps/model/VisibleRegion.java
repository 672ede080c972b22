// Stand-in for Google Play services Maps SDK: VisibleRegion, the four corners of the visible map and their bounds.
package com.google.android.gms.maps.model;

/**
 * The SDK's VisibleRegion is Parcelable, but this stub has no writeToParcel or CREATOR, so it
 * cannot be written to a Parcel or put in a Bundle.
 */
public final class VisibleRegion {
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VisibleRegion)) {
            return false;
        }
        VisibleRegion other = (VisibleRegion) o;
        return nearLeft.equals(other.nearLeft) && nearRight.equals(other.nearRight) && farLeft.equals(other.farLeft)
                && farRight.equals(other.farRight) && latLngBounds.equals(other.latLngBounds);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(nearLeft, nearRight, farLeft, farRight, latLngBounds);
    }

    @Override
    public String toString() {
        return "VisibleRegion{nearLeft=" + nearLeft + ", nearRight=" + nearRight + ", farLeft=" + farLeft
                + ", farRight=" + farRight + ", latLngBounds=" + latLngBounds + "}";
    }
}
