// Stand-in for a Play Services measurement internal (zzr): the app an event or property belongs to:
// its app id (zza), its Google app id (zzb) and its consent string (zzs).
package com.google.android.gms.measurement.internal;

public class zzr {
    public final String zza;
    public final String zzb;
    public String zzs;

    public zzr(String appId, String gmpAppId) {
        this.zza = appId;
        this.zzb = gmpAppId;
    }
}
