// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzld (obfuscated name):
// what the purchase broadcast receiver logs (its action). Only the members used.
package com.google.android.gms.internal.play_billing;

public final class zzld {
    public final String action;

    public zzld(String action) {
        this.action = action;
    }
}
