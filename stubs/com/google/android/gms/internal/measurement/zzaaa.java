// Stand-in for a Play Services measurement internal (zzaaa): a logging backend's extension
// schema: its keys (zzc), how many there are (zzb), and writing them into an output (zza).
package com.google.android.gms.internal.measurement;

import java.util.Set;

public abstract class zzaaa {
    public abstract Set zzc();

    public abstract void zza(zzzq options, Object out);

    public abstract int zzb();
}
