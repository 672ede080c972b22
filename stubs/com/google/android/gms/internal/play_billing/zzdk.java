// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzdk (obfuscated name):
// a future that runs listeners when it completes. Only the members the app's classes use.
package com.google.android.gms.internal.play_billing;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface zzdk<V> extends Future<V> {
    /** Runs the listener on the executor once the future is done. */
    void zzb(Runnable listener, Executor executor);
}
