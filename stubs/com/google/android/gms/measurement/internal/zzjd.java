// Stand-in for a Play Services measurement internal (zzjd): the service binder, holding its scion (a).
package com.google.android.gms.measurement.internal;

public class zzjd {
    public final zzpg a;

    public zzjd(zzpg a) {
        this.a = a;
    }
}
