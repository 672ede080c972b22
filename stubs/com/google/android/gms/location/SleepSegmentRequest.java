// Stand-in for Google Play services Location API: SleepSegmentRequest, which sleep data to be told about (only handed on by library code here).
package com.google.android.gms.location;

public final class SleepSegmentRequest {
    public SleepSegmentRequest() {
    }
}
