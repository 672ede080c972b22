// Stand-in for Google Play services measurement's thread check (zzae): zza() tells whether the
// caller runs on the main thread, whose work the measurement service moves to its worker.
package com.google.android.gms.measurement.internal;

import android.os.Looper;

public final class zzae {
    private zzae() {
    }

    public static boolean zza() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
