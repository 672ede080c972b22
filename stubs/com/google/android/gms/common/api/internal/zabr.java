// Stand-in for Google Play services' internal callback (zabr) run when Play services are updated (zaa).
package com.google.android.gms.common.api.internal;

public abstract class zabr {
    public abstract void zaa();
}
