// Stand-in for a Play Services measurement internal (zzaev): a protobuf map entry's types and
// defaults, made by zza; nothing here reads them, so none is kept.
package com.google.android.gms.internal.measurement;

public final class zzaev {

    private zzaev() {
    }

    public static zzaev zza(zzagm keyType, Object defaultKey, zzagm valueType, Object defaultValue) {
        return new zzaev();
    }
}
