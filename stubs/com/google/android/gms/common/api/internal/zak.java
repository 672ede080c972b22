// Stand-in for Google Play services' internal auto-manage helper (zak): resolves a client's
// connection failure (zaf), told which client failed.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public abstract class zak {
    public abstract void zaf(ConnectionResult result, int clientId);
}
