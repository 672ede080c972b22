// Stand-in for Google Play services' internal two-part client connection (h): the results of its
// two halves (r, q) under lock t, the first half's callbacks (b), the app's callbacks (d), and
// whether a suspension is being passed on (s). d() settles the combined state once both halves
// have answered.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class h {
    public final Lock t = new ReentrantLock();
    public ConnectionResult r;
    public ConnectionResult q;
    public boolean s;
    public zabu b;
    public GoogleApiClient.ConnectionCallbacks d;
    public ConnectionResult result;
    /** The connection hint bundle gathered from the halves. */
    public android.os.Bundle p;

    /** Both halves answered: connected when both succeeded, else the first failure. */
    public void d() {
        if (r == null || q == null) {
            return;
        }
        if (r.isSuccess() && q.isSuccess()) {
            result = r;
            if (d != null) {
                d.onConnected(null);
            }
        } else {
            result = r.isSuccess() ? q : r;
            if (b != null) {
                b.zab(result);
            }
        }
    }
}
