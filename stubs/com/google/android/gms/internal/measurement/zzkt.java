// Stand-in for a Play Services measurement internal (zzkt): the phenotype service: zzh answers a request
// through the adapter, zzi registers a listener.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;
import android.os.RemoteException;

import unnamed.ListenerAdapter;
import unnamed.ResultAdapter;

public interface zzkt extends IInterface {
    void zzh(ResultAdapter callback, byte[] request) throws RemoteException;

    void zzi(ListenerAdapter callback) throws RemoteException;
}
