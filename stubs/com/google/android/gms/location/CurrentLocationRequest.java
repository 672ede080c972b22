// Stand-in for Google Play services Location API: CurrentLocationRequest, the terms of a one-off fix (only handed on by library code here).
package com.google.android.gms.location;

public final class CurrentLocationRequest {
    public CurrentLocationRequest() {
    }
}
