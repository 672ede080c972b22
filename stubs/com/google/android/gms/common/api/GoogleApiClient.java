// Stand-in for Google Play services base library: GoogleApiClient, the older connection-based entry point to Play services APIs.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public abstract class GoogleApiClient {
    public GoogleApiClient() {
    }

    public abstract void connect();

    public abstract void disconnect();

    /** Drops a result whose transformation (a TransformedResult of this client) has finished. */
    public abstract void zap(Object transformedResult);

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public interface ConnectionCallbacks {
        void onConnected(android.os.Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }
}
