// Stand-in for Google Play services' internal GoogleApiClient implementation (zaaz): whether it
// is connected, and resuming its connection (c).
package com.google.android.gms.common.api.internal;

public class zaaz {
    public volatile boolean connected;

    public boolean isConnected() {
        return connected;
    }

    /** Resumes the connection, e.g. after Play services were updated. */
    public void c() {
        connected = true;
    }
}
