package unnamed;

/** A pool of the given size, shared by every SyncState. */
public final class SyncPool {
    public final int size;

    public SyncPool(int size) {
        this.size = size;
    }
}
