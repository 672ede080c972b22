/*
 * Applies one of four operations on a shared zzui instance to an input and returns a
 * ListenableFuture, choosing the operation by the kind fixed at construction. Kind 0 returns
 * store.j, read under the store.h lock. Kinds 1 and 2 first take the value of FutureUtil.getDone
 * on store.b as a Uri. Any other kind treats the input itself as a Uri and completes empty, or
 * fails on IOException.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzru;
import com.google.android.gms.internal.measurement.zzui;
import com.google.android.gms.internal.measurement.zzuz;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public final class AsyncOperation implements AsyncTransform
{
    /**
     * Chooses the switch branch in apply for the lifetime of this object; no value is rejected,
     * because unmatched kinds fall to the default branch.
     */
    public final int kind;
    public final zzui store;
    
    public AsyncOperation(final zzui store, final int kind) {
        this.kind = kind;
        this.store = store;
    }
    
    @Override
    public final ListenableFuture apply(final Object o) throws IOException, ExecutionException {
        final int kind = this.kind;
        final zzui store = this.store;
        switch (kind) {
            // Reached for every kind except 0, 1 and 2, so the input must be a Uri here. An
            // IOException is returned as a failed future rather than thrown to the caller.
            default: {
                final Uri uri = (Uri)o;
                final Uri zza = zzuz.zza(uri, "");
                try {
                    final zzru e = store.e;
                    if (e.zzc(zza)) {
                        e.zzd(zza, uri);
                    }
                    return CompletedFuture.EMPTY;
                }
                catch (IOException ex) {
                    return FutureUtil.immediateFailedFuture(ex);
                }
            }
            case 2: {
                store.b((Uri)FutureUtil.getDone(store.b), o);
                return CompletedFuture.EMPTY;
            }
            case 1: {
                return FutureUtil.immediateFuture(store.a((Uri)FutureUtil.getDone(store.b)));
            }
            case 0: {
                // Taking the store.h monitor orders this read with any code that writes store.j
                // under the same lock.
                synchronized (store.h) {
                    return store.j;
                }
            }
        }
    }
}
