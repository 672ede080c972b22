// Stand-in for a Play Services measurement internal (zzqi): a value (a) with its kind (b).
package com.google.android.gms.internal.measurement;

public final class zzqi {
    public final Object a;
    public final int b;

    public zzqi(Object value, int kind) {
        this.a = value;
        this.b = kind;
    }
}
