// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzbl (obfuscated name):
// the library's preconditions. Only the members the app's classes call.
package com.google.android.gms.internal.play_billing;

public final class zzbl {
    private zzbl() {
    }

    /** Checks that a reference is not null; throws NullPointerException with the message otherwise. */
    public static <T> T zzc(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
