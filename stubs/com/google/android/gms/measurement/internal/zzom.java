// Stand-in for a Play Services measurement internal: an upload's payload (zzb) and its readable form (zzg).
package com.google.android.gms.measurement.internal;

public class zzom {
    public byte[] zzb = new byte[0];
    public String zzg;
}
