// Stand-in for a Play Services measurement internal (zzgm): asks whether debug logging is on.
package com.google.android.gms.measurement.internal;

public interface zzgm {
    boolean zza();
}
