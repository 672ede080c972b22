// Stand-in for Google Play services Tasks API: listener told when a CancellationToken is cancelled.
package com.google.android.gms.tasks;

public interface OnTokenCanceledListener {
    void onCanceled();
}
