// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzlg (obfuscated name):
// a logged feature check (feature name, supported). Only the members used.
package com.google.android.gms.internal.play_billing;

public final class zzlg {
    public final String feature;
    public final boolean supported;

    public zzlg(String feature, boolean supported) {
        this.feature = feature;
        this.supported = supported;
    }
}
