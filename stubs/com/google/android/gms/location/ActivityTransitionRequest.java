// Stand-in for Google Play services Location API: ActivityTransitionRequest, the activity transitions to be told about (only handed on by library code here).
package com.google.android.gms.location;

public final class ActivityTransitionRequest {
    public ActivityTransitionRequest() {
    }
}
