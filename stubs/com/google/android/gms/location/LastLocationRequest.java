// Stand-in for Google Play services Location API: LastLocationRequest, how old a cached fix may be (only handed on by library code here).
package com.google.android.gms.location;

public final class LastLocationRequest {
    public LastLocationRequest() {
    }
}
