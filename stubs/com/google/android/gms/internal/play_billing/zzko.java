// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzko (obfuscated name):
// builder of a logged billing event's options (zzkn). Only the members called.
package com.google.android.gms.internal.play_billing;

public final class zzko {
    private boolean flag;

    zzko(boolean flag) {
        this.flag = flag;
    }

    public zzko zza(boolean flag) {
        this.flag = flag;
        return this;
    }

    public zzkn zzi() {
        return new zzkn(flag);
    }
}
