// Stand-in for a Play Services measurement internal (zzael): a lazily parsed field value held in a map.
package com.google.android.gms.internal.measurement;

public class zzael {
    public Object value;

    public Object zza() {
        return value;
    }
}
