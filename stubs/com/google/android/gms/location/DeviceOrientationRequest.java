// Stand-in for Google Play services Location API: DeviceOrientationRequest, how often to deliver device orientation (only handed on by library code here).
package com.google.android.gms.location;

public final class DeviceOrientationRequest {
    public DeviceOrientationRequest() {
    }
}
