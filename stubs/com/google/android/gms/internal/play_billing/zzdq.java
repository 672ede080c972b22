// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzdq (obfuscated name):
// a future that can hand over its failure without throwing. Only the members the app's classes use.
package com.google.android.gms.internal.play_billing;

public abstract class zzdq {
    /** The failure the future ended with, or null when it did not fail (or is not done). */
    protected abstract Throwable zzg();
}
