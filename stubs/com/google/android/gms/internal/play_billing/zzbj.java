// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzbj (obfuscated name):
// makes toString helpers. Only the members the app's classes call.
package com.google.android.gms.internal.play_billing;

public final class zzbj {
    private zzbj() {
    }

    /** A toString helper named after the object's simple class name. */
    public static zzbh zza(Object self) {
        return new zzbh(self.getClass().getSimpleName());
    }
}
