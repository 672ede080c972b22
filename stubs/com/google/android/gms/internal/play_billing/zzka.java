// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzka (obfuscated name):
// builder of a billing log entry's detail (zzkd). Only the members called.
package com.google.android.gms.internal.play_billing;

public final class zzka {
    private String source;
    private int kind;
    private zzjz action;
    private zzju result;
    private zzld receiver;

    public zzka zza(zzjz action) {
        this.action = action;
        return this;
    }

    /** Sets the result from its builder. */
    public zzka zzb(zzjq result) {
        this.result = result.zzi();
        return this;
    }

    public zzka zzc(String source) {
        this.source = source;
        return this;
    }

    public zzka zzd(zzld receiver) {
        this.receiver = receiver;
        return this;
    }

    public zzka zze(int kind) {
        this.kind = kind;
        return this;
    }

    public zzkd zzi() {
        return new zzkd(source, kind, action, result, receiver);
    }
}
