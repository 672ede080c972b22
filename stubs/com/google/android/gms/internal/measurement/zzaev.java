// Stand-in for a Play Services measurement internal (zzaev): a protobuf map entry's types and
// defaults, made by zza.
package com.google.android.gms.internal.measurement;

public final class zzaev {
    public final zzagm keyType;
    public final Object defaultKey;
    public final zzagm valueType;
    public final Object defaultValue;

    private zzaev(zzagm keyType, Object defaultKey, zzagm valueType, Object defaultValue) {
        this.keyType = keyType;
        this.defaultKey = defaultKey;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }

    public static zzaev zza(zzagm keyType, Object defaultKey, zzagm valueType, Object defaultValue) {
        return new zzaev(keyType, defaultKey, valueType, defaultValue);
    }
}
