// Stand-in for a Play Services measurement internal (zzcs): a client's receiver of results.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzcs {
    void zzb(Bundle result) throws RemoteException;
}
