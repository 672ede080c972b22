package unnamed;

/**
 * Runs when an import gave no news for 10 s: the import item of the track browser is enabled
 * again, on the main thread.
 */
public final class ImportCallback implements Runnable {
    public final TrackFileActivity activity;
    public final int kind;

    public ImportCallback(TrackFileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(() -> {
            if (activity.importItem != null) {
                activity.importItem.setEnabled(true);
            }
        });
    }
}
