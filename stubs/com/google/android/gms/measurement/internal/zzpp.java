// Stand-in for a Play Services measurement internal: the scion's event utilities.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcs;

public class zzpp {
    /** The event for a name and parameters, or null for a blank name. */
    public zzbh A(String name, Bundle params, String origin, long timestamp, long elapsed, boolean checked) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        return new zzbh(name, new zzbf(params), origin, timestamp);
    }

    /** Hands the event's name and parameters to a client's receiver. */
    public void zzN(zzcs receiver, zzbh event, String appId) {
        Bundle result = new Bundle();
        result.putString("name", event.zza);
        result.putBundle("params", event.zzb.a);
        result.putString("app_id", appId);
        deliver(receiver, result);
    }

    /** Hands a string result to a client's receiver. */
    public void zzs(zzcs receiver, String value, String name) {
        Bundle result = new Bundle();
        result.putString(name == null ? "r" : name, value);
        deliver(receiver, result);
    }

    private static void deliver(zzcs receiver, Bundle result) {
        try {
            receiver.zzb(result);
        } catch (RemoteException e) {
            e.getMessage();
        }
    }
}
