// Stand-in for a Play Services measurement internal: a configuration flag with its default value.
package com.google.android.gms.measurement.internal;

public class zzfx {
    public final String name;
    public final Object defaultValue;

    public zzfx(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The flag's value (the stand-in has no overrides, so its default). */
    public Object zzb(Object unused) {
        return defaultValue;
    }
}
