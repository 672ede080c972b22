// Stand-in for Google Play services' internal client step (zabk) posted to run later: a() runs it.
package com.google.android.gms.common.api.internal;

public abstract class zabk {
    public abstract void a();
}
