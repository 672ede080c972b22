// Stand-in for a Play Services measurement internal: one level of the scion's logger.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzgr {
    public final String tag;
    public final int priority;

    public zzgr(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public void zza(String message) {
        Log.println(priority, tag, message);
    }

    public void zzb(String message, Object arg) {
        Log.println(priority, tag, message + ": " + arg);
    }

    public void zzc(String message, Object arg1, Object arg2) {
        Log.println(priority, tag, message + ": " + arg1 + ", " + arg2);
    }

    public void zzd(String message, Object arg1, Object arg2, Object arg3) {
        Log.println(priority, tag, message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
