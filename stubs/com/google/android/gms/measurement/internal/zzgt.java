// Stand-in for a Play Services measurement internal: the scion's logger, by level (zzb error, zze warning,
// zzi info, zzk verbose), writing to android.util.Log under tag zzn().
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzgt {
    public String zzn() {
        return "FA";
    }

    public zzgr zzb() {
        return new zzgr(zzn(), Log.ERROR);
    }

    public zzgr zze() {
        return new zzgr(zzn(), Log.WARN);
    }

    public zzgr zzi() {
        return new zzgr(zzn(), Log.INFO);
    }

    public zzgr zzk() {
        return new zzgr(zzn(), Log.VERBOSE);
    }
}
