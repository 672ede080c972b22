// Stand-in for a Play Services measurement internal (zzcl): a Handler on a given looper.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public class zzcl extends Handler {
    public zzcl(Looper looper) {
        super(looper);
    }
}
