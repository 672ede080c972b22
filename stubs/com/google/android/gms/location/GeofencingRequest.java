// Stand-in for Google Play services Location API: GeofencingRequest, the geofences to watch (only handed on by library code here).
package com.google.android.gms.location;

public final class GeofencingRequest {
    public GeofencingRequest() {
    }
}
