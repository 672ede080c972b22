// Stand-in for a Play Services measurement internal (zzqk): told that a named listener is unregistered.
package com.google.android.gms.internal.measurement;

public interface zzqk {
    void zza(String name);
}
