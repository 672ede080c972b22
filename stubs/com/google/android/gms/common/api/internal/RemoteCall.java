// Stand-in for Google Play services' internal RemoteCall: a call made on a connected client with a
// completion source for its answer.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall<A, ResultT> {
    void accept(A client, ResultT completionSource) throws RemoteException;
}
