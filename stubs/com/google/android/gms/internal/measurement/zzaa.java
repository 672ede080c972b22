// Stand-in for a Play Services measurement internal (zzaa): an event in the event sandbox: its name
// (zzb()), its time (zza) and its parameters (zzc).
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class zzaa {
    public final String name;
    public final long zza;
    public final Map zzc;

    public zzaa(String name, long timestamp, Map params) {
        this.name = name;
        this.zza = timestamp;
        this.zzc = params == null ? new HashMap() : new HashMap(params);
    }

    public String zzb() {
        return name;
    }
}
