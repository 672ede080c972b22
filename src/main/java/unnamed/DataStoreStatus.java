package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The coroutine context a data store runs its work in. */
public final class DataStoreStatus {
    public final CoroutineContext context;

    public DataStoreStatus(CoroutineContext context) {
        this.context = context;
    }
}
