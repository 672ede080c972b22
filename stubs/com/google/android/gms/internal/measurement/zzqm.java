// Stand-in for a Play Services measurement internal (zzqm): a callback run with no argument (zza).
package com.google.android.gms.internal.measurement;

public interface zzqm {
    void zza();
}
