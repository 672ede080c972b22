// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzkg (obfuscated name):
// the billing logger's context of a session (attempt number, duration bound). Only the members called.
package com.google.android.gms.internal.play_billing;

public final class zzkg {
    public final int attempt;
    public final long durationMs;

    public zzkg(int attempt, long durationMs) {
        this.attempt = attempt;
        this.durationMs = durationMs;
    }

    /** A builder holding a copy of this context. */
    public zzke zzq() {
        return new zzke(attempt, durationMs);
    }
}
