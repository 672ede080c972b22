// Stand-in for Google Play services' internal fused location client (zzec): the calls it sends to
// the location service, each answered through the task completion source. The stand-in host
// program supplies the service end.
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class zzec extends com.google.android.gms.common.internal.BaseGmsClient<zzu> {
    /** The location service of the stand-in host (the same one zzf talks to). */
    @Override
    protected zzu createService() {
        return new zzf().getService();
    }

    /** The current location. */
    public abstract void zzr(CurrentLocationRequest request, CancellationToken cancellationToken, TaskCompletionSource source) throws RemoteException;

    /** Location updates sent to a pending intent. */
    public abstract void zzu(PendingIntent intent, LocationRequest request, TaskCompletionSource source) throws RemoteException;

    /** Removes the listener's location updates. */
    public abstract void zzw(ListenerHolder.ListenerKey listenerKey, boolean removeAll, TaskCompletionSource source) throws RemoteException;

    /** The last known location. */
    public abstract void zzq(com.google.android.gms.location.LastLocationRequest request, TaskCompletionSource source) throws RemoteException;

    /** Sets the mock location. */
    public abstract void zzA(android.location.Location location, TaskCompletionSource source) throws RemoteException;

    /** Sends a list of values (zzel) to the service. */
    public abstract void zzF(zzel values, TaskCompletionSource source) throws RemoteException;

    /** Adds geofences. */
    public abstract void zzE(GeofencingRequest request, PendingIntent intent, TaskCompletionSource source) throws RemoteException;
}
