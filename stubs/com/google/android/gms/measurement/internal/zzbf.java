// Stand-in for a Play Services measurement internal: an event's parameters.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzbf {
    public final Bundle a;

    public zzbf(Bundle params) {
        this.a = params == null ? new Bundle() : new Bundle(params);
    }

    /** The number of parameters. */
    public int zze() {
        return a.size();
    }

    /** A copy of the parameters. */
    public Bundle zzf() {
        return new Bundle(a);
    }
}
