package unnamed;

import androidx.datastore.core.DataStore;

/** A data store with the context it runs in and the source of its first value. */
public final class DataStoreWrapper {
    public final DataStoreStatus status;
    public final DataSource dataSource;
    public final DataStore store;

    public DataStoreWrapper(DataStoreStatus status, DataSource dataSource, DataStore store) {
        this.status = status;
        this.dataSource = dataSource;
        this.store = store;
    }
}
