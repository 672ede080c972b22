package unnamed;

/**
 * Access to a store, made freshly for each user.
 */
public final class StoreWrapper {
    public final Store store;

    public StoreWrapper(Store store) {
        this.store = store;
    }
}
