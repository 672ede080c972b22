// Stand-in for Google Play services' internal ICancelToken: cancels a call made to the host program.
package com.google.android.gms.common.internal;

import android.os.RemoteException;

public interface ICancelToken {
    void cancel() throws RemoteException;
}
