// Stand-in for a Play Services measurement internal (zzah): a conditional user property (zzc is the
// property it sets).
package com.google.android.gms.measurement.internal;

public class zzah {
    public final zzpl zzc;

    public zzah(zzpl property) {
        this.zzc = property;
    }
}
