package unnamed;

import kotlinx.coroutines.JobKt;

/** Builds a data store's scope: its context with a job of its own. */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static StoreScope create(DataStoreStatus status) {
        return new StoreScope(status.context.plus(JobKt.Job(null)));
    }
}
