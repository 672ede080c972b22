// Stand-in for a Play Services measurement internal: the scion's clock.
package com.google.android.gms.measurement.internal;

import android.os.SystemClock;

public class zzhc {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
