// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzkd (obfuscated name):
// a billing log entry's detail (source, kind, action, result, receiver). Only the members called.
package com.google.android.gms.internal.play_billing;

public final class zzkd {
    public final String source;
    public final int kind;
    public final zzjz action;
    public final zzju result;
    public final zzld receiver;

    zzkd(String source, int kind, zzjz action, zzju result, zzld receiver) {
        this.source = source;
        this.kind = kind;
        this.action = action;
        this.result = result;
        this.receiver = receiver;
    }

    /** A new builder. */
    public static zzka zza() {
        return new zzka();
    }
}
