// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzkw (obfuscated name):
// one billing log record: the session context and what is logged. Only the members called.
package com.google.android.gms.internal.play_billing;

public final class zzkw {
    public final zzkg context;
    public final zzkd detail;
    public final zzjl event;
    public final zzjp purchase;
    public final zzlg feature;

    zzkw(zzkg context, zzkd detail, zzjl event, zzjp purchase, zzlg feature) {
        this.context = context;
        this.detail = detail;
        this.event = event;
        this.purchase = purchase;
        this.feature = feature;
    }

    /** A new builder. */
    public static zzku zza() {
        return new zzku();
    }
}
