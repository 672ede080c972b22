// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzjq (obfuscated name):
// builder of a logged billing result (zzju). Only the members called.
package com.google.android.gms.internal.play_billing;

public final class zzjq {
    private int responseCode;
    private String debugMessage = "";

    public zzjq zzp(int responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    public zzjq zzb(String debugMessage) {
        this.debugMessage = debugMessage;
        return this;
    }

    public zzju zzi() {
        return new zzju(responseCode, debugMessage);
    }
}
