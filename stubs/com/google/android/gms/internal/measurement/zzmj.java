// Stand-in for a Play Services measurement internal (zzmj): a source of the flag snapshot; zzd gives
// it as a future (or a value).
package com.google.android.gms.internal.measurement;

public interface zzmj {
    Object zzd();
}
