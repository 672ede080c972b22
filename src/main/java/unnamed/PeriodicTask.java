package unnamed;

/**
 * A repeated check chosen by kind. Kind 0: while the offline-maps screen has no connection, it
 * waits for one; once online it posts CacheEvent.CLEARED, which enables the screen's downloads
 * again and ends the checks.
 */
public final class PeriodicTask implements Runnable {
    public final SnapshotMapBase activity;
    public final int kind;

    public PeriodicTask(SnapshotMapBase activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            default:
                if (!this.activity.offlineState.isOffline()) {
                    AppServices.post(CacheEvent.CLEARED);
                }
                return;
        }
    }
}
