// Stand-in for a Play Services measurement internal: the callback that receives upload batches.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

public interface zzgh {
    void zze(zzoq result) throws RemoteException;
}
