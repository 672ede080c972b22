// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzke (obfuscated name):
// builder of the billing logger's session context (zzkg). Only the members called.
package com.google.android.gms.internal.play_billing;

public final class zzke {
    private int attempt;
    private long durationMs;

    zzke(int attempt, long durationMs) {
        this.attempt = attempt;
        this.durationMs = durationMs;
    }

    /** Sets the attempt number. */
    public zzke zzc(int attempt) {
        this.attempt = attempt;
        return this;
    }

    /** Sets the duration bound in milliseconds. */
    public zzke zze(long durationMs) {
        this.durationMs = durationMs;
        return this;
    }

    public zzkg zzi() {
        return new zzkg(attempt, durationMs);
    }
}
