// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzjp (obfuscated name):
// a logged purchase event (its type code). Only the members used.
package com.google.android.gms.internal.play_billing;

public final class zzjp {
    public final int type;

    public zzjp(int type) {
        this.type = type;
    }
}
