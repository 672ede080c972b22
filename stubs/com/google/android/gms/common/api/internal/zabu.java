// Stand-in for Google Play services' internal connection callbacks of a client (zabu): connected
// with a hint, failed with a result, or suspended.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface zabu {
    void zaa(Bundle connectionHint);

    void zab(ConnectionResult result);

    void zac(int cause, boolean wasSignedIn);
}
