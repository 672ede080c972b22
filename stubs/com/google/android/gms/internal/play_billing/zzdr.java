// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzdr (obfuscated name):
// reads a future's failure without throwing. Only the members the app's classes call.
package com.google.android.gms.internal.play_billing;

public final class zzdr {
    private zzdr() {
    }

    /** The failure of a failed future, or null. */
    public static Throwable zza(zzdq future) {
        return future.zzg();
    }
}
