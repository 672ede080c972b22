// Stand-in for Google Play services' internal certificate-check result (com.google.android.gms.common.zzy):
// whether the check passed, its status, and its message and cause; a subclass computes a (a).
package com.google.android.gms.common;

public abstract class zzy {
    public final boolean zza;
    public final int zzb;
    public final String zzc;
    public final Throwable zzd;

    public zzy(boolean allowed, int status, String message, Throwable cause) {
        this.zza = allowed;
        this.zzb = status;
        this.zzc = message;
        this.zzd = cause;
    }

    public abstract void a();
}
