// Stand-in for Google Play services' internal telemetry client (zab): its service keeps the
// records it is given (there is no host program to send them to).
package com.google.android.gms.common.internal.service;

import android.os.IBinder;

import com.google.android.gms.common.internal.BaseGmsClient;

import java.util.ArrayList;
import java.util.List;

public class zab extends BaseGmsClient<zaj> {
    public final List<com.google.android.gms.common.internal.zab> received = new ArrayList<>();

    @Override
    protected zaj createService() {
        return new zaj() {
            @Override
            public void zae(com.google.android.gms.common.internal.zab telemetry) {
                synchronized (received) {
                    received.add(telemetry);
                }
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
    }
}
