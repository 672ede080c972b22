// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzjl (obfuscated name):
// a logged billing event (its type code and options). Only the members called.
package com.google.android.gms.internal.play_billing;

public final class zzjl {
    public final int type;
    public final zzkn options;

    public zzjl(int type, zzkn options) {
        this.type = type;
        this.options = options;
    }

    public zzjj zzq() {
        return new zzjj(type, options);
    }

    /** The event's options. */
    public zzkn zze() {
        return options;
    }
}
