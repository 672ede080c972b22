// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzjz (obfuscated name):
// the kinds of billing log actions. Only the values named.
package com.google.android.gms.internal.play_billing;

public enum zzjz {
    IN_APP_BILLING_RESULT_UPDATE_ACTION
}
