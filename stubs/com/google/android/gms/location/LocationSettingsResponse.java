// Stand-in for Google Play services Location API: LocationSettingsResponse, a successful location settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    private final LocationSettingsResult result;

    public LocationSettingsResponse(LocationSettingsResult result) {
        this.result = result;
    }
}
