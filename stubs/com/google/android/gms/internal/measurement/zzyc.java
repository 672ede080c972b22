// Stand-in for a Play Services measurement internal (zzyc): a log site: its class (zza), method
// (zzb), line (zzc) and file (zzd).
package com.google.android.gms.internal.measurement;

public abstract class zzyc {
    public abstract String zza();

    public abstract String zzb();

    public abstract int zzc();

    public abstract String zzd();
}
