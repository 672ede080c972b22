// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzdd (obfuscated name):
// a callback on a future's outcome. Only the members the app's classes call.
package com.google.android.gms.internal.play_billing;

public interface zzdd<V> {
    /** The future failed with this cause. */
    void zza(Throwable t);

    /** The future finished with this value. */
    void zzb(V value);
}
