// Stand-in for a Play Services measurement internal: the scion's configuration; a flag has its default.
package com.google.android.gms.measurement.internal;

public class zzam {
    public boolean zzp(String appId, zzfx flag) {
        return Boolean.TRUE.equals(flag.zzb(null));
    }
}
