// Stand-in for Google Play services' NonGmsServiceBrokerClient: a client bound to a service outside
// Play services. It keeps whether a bind is in progress (i), the bound binder (h) and the app's
// connection callbacks (e); b() notes a change of connection in the log.
package com.google.android.gms.common.api.internal;

import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class NonGmsServiceBrokerClient {
    public boolean i;
    public IBinder h;
    public final GoogleApiClient.ConnectionCallbacks e;

    public NonGmsServiceBrokerClient(GoogleApiClient.ConnectionCallbacks e) {
        this.e = e;
    }

    public final void b() {
        Log.d("NonGmsServiceBrokerClient", h != null ? "Connected." : "Disconnected.");
    }
}
