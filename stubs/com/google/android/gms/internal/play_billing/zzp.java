// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzp (obfuscated name):
// the completer of a pending result: the first value set is the result. Only the members called.
package com.google.android.gms.internal.play_billing;

public final class zzp {
    private boolean set;
    private Object value;

    /** Sets the result; false if it was already set. */
    public synchronized boolean zzb(Object value) {
        if (set) {
            return false;
        }
        this.value = value;
        set = true;
        return true;
    }
}
