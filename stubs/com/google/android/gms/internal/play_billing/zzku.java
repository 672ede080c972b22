// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzku (obfuscated name):
// builder of a billing log record (zzkw). Only the members called.
package com.google.android.gms.internal.play_billing;

public final class zzku {
    private zzkg context;
    private zzkd detail;
    private zzjl event;
    private zzjp purchase;
    private zzlg feature;

    public zzku zza(zzjl event) {
        this.event = event;
        return this;
    }

    public zzku zzb(zzjp purchase) {
        this.purchase = purchase;
        return this;
    }

    /** Sets the detail from its builder. */
    public zzku zzd(zzka detail) {
        this.detail = detail.zzi();
        return this;
    }

    public zzku zzp(zzkg context) {
        this.context = context;
        return this;
    }

    public zzku zzq(zzlg feature) {
        this.feature = feature;
        return this;
    }

    public zzkw zzi() {
        return new zzkw(context, detail, event, purchase, feature);
    }
}
