// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzjj (obfuscated name):
// builder of a logged billing event (zzjl). Only the members called.
package com.google.android.gms.internal.play_billing;

public final class zzjj {
    private final int type;
    private zzkn options;

    zzjj(int type, zzkn options) {
        this.type = type;
        this.options = options;
    }

    /** Sets the options from their builder. */
    public zzjj zzd(zzko options) {
        this.options = options.zzi();
        return this;
    }

    public zzjl zzi() {
        return new zzjl(type, options);
    }
}
