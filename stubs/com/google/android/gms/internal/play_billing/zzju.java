// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzju (obfuscated name):
// a logged billing result (response code and debug message). Only the members called.
package com.google.android.gms.internal.play_billing;

public final class zzju {
    public final int responseCode;
    public final String debugMessage;

    zzju(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** A new builder. */
    public static zzjq zza() {
        return new zzjq();
    }
}
