// Stand-in for Google Play services Location API: LocationCallback, receives fixes from requestLocationUpdates.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public LocationCallback() {
    }

    public void onLocationResult(LocationResult result) {
    }
}
