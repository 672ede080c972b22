// Stand-in for a Play Services measurement internal (zzzj): log metadata: its size (zza), the key
// (zzb) and value (zzc) at an index, and the value of a key (zzd).
package com.google.android.gms.internal.measurement;

public abstract class zzzj {
    public abstract int zza();

    public abstract zzyl zzb(int index);

    public abstract Object zzc(int index);

    public abstract Object zzd(zzyl key);
}
