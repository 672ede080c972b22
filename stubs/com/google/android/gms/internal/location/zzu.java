// Stand-in for Google Play services' internal location service interface: here only the sleep
// segment request, answered through the status callback.
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.SleepSegmentRequest;

public interface zzu extends IInterface {
    void zzm(PendingIntent pendingIntent, SleepSegmentRequest request, StatusCallback callback) throws RemoteException;

    /** Activity recognition updates to the pending intent. */
    void zzi(com.google.android.gms.location.zzb request, PendingIntent pendingIntent, StatusCallback callback) throws RemoteException;

    /** Activity transition updates to the pending intent. */
    void zzj(com.google.android.gms.location.ActivityTransitionRequest request, PendingIntent pendingIntent, StatusCallback callback) throws RemoteException;

    /** Checks the location settings; the answer goes to the callback. */
    void zzD(com.google.android.gms.location.LocationSettingsRequest request, zzz callback, String packageName) throws RemoteException;

    /** What the service reports back. */
    interface StatusCallback {
        void onResult(com.google.android.gms.common.api.Status status);
    }
}
