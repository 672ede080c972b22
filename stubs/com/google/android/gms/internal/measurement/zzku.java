// Stand-in for a Play Services measurement internal (zzku): the phenotype client. The stand-in host has
// no flag overrides: each request is answered with no result, and each listener is registered.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import com.google.android.gms.common.internal.BaseGmsClient;

import unnamed.ListenerAdapter;
import unnamed.ResultAdapter;

public class zzku extends BaseGmsClient<zzkt> {
    @Override
    protected zzkt createService() {
        return new zzkt() {
            @Override
            public void zzh(ResultAdapter callback, byte[] request) {
                callback.onResult(null);
            }

            @Override
            public void zzi(ListenerAdapter callback) {
                callback.onRegistered();
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
    }
}
