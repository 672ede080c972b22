package unnamed;

import com.google.android.gms.internal.measurement.zzui;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

/** Reads a flag store again (after its failure handler has run). */
public final class RetryTask implements AsyncCallable {
    public final zzui store;

    public RetryTask(zzui store) {
        this.store = store;
    }

    @Override
    public ListenableFuture call() throws Exception {
        return new AsyncOperation(store, 1).apply(null);
    }
}
