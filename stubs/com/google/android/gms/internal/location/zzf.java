// Stand-in for Google Play services' internal location client: its service accepts each sleep
// segment request (the pending intent would receive the segments; the stand-in has none to send).
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.IBinder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.location.SleepSegmentRequest;

public class zzf extends BaseGmsClient<zzu> {
    @Override
    protected zzu createService() {
        return new zzu() {
            @Override
            public void zzm(PendingIntent pendingIntent, SleepSegmentRequest request, StatusCallback callback) {
                callback.onResult(Status.RESULT_SUCCESS);
            }

            @Override
            public void zzi(com.google.android.gms.location.zzb request, PendingIntent pendingIntent, StatusCallback callback) {
                callback.onResult(Status.RESULT_SUCCESS);
            }

            @Override
            public void zzj(com.google.android.gms.location.ActivityTransitionRequest request, PendingIntent pendingIntent, StatusCallback callback) {
                callback.onResult(Status.RESULT_SUCCESS);
            }

            @Override
            public void zzD(com.google.android.gms.location.LocationSettingsRequest request, zzz callback, String packageName) {
                // The stand-in host has no settings to turn on: every request is satisfied.
                callback.zzb(new com.google.android.gms.location.LocationSettingsResult(Status.RESULT_SUCCESS), com.google.android.gms.common.api.ApiMetadata.getEmptyInstance());
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
    }
}
