// Stand-in for Google Play services Tasks API: a token that tells whether cancellation was asked for.
package com.google.android.gms.tasks;

public abstract class CancellationToken {
    public abstract boolean isCancellationRequested();

    public abstract CancellationToken onCanceledRequested(OnTokenCanceledListener listener);
}
