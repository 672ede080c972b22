// Stand-in for a Play Services measurement internal: an event (name, parameters, origin, time).
package com.google.android.gms.measurement.internal;

public class zzbh {
    public final String zza;
    public final zzbf zzb;
    public final String zzc;
    public final long zzd;
    /** When the event was created on the device (0: not known). */
    public final long zze;

    public zzbh(String name, zzbf params, String origin, long timestamp) {
        this.zza = name;
        this.zzb = params;
        this.zzc = origin;
        this.zzd = timestamp;
        this.zze = 0L;
    }

    public zzbh(String name, zzbf params, String origin, long timestamp, long creationTimestamp) {
        this.zza = name;
        this.zzb = params;
        this.zzc = origin;
        this.zzd = timestamp;
        this.zze = creationTimestamp;
    }

    @Override
    public String toString() {
        return "origin=" + zzc + ",name=" + zza + ",params=" + zzb.a;
    }
}
