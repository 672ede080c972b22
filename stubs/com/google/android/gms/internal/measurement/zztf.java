// Stand-in for a Play Services measurement internal (zztf): the flag store's failure handler; its future
// completes once it has dealt with the failure, after which the read is retried.
package com.google.android.gms.internal.measurement;

import com.google.common.util.concurrent.ListenableFuture;

public interface zztf {
    ListenableFuture zza(java.io.IOException failure, Object retry);
}
