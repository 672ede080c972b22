// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzkn (obfuscated name):
// the options of a logged billing event (one flag). Only the members called.
package com.google.android.gms.internal.play_billing;

public final class zzkn {
    public final boolean flag;

    public zzkn(boolean flag) {
        this.flag = flag;
    }

    public zzko zzq() {
        return new zzko(flag);
    }
}
