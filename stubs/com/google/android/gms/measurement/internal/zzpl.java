// Stand-in for a Play Services measurement internal (zzpl): a user property: its name (zzb) and value
// (zza(); null means the property is removed).
package com.google.android.gms.measurement.internal;

public class zzpl {
    public final String zzb;
    public final Object value;

    public zzpl(String name, Object value) {
        this.zzb = name;
        this.value = value;
    }

    public Object zza() {
        return value;
    }
}
