package unnamed;

import java.util.List;

import nz.co.lanmefen.topo.track.info.TrackInfoActivity_;

/**
 * Kind 11: the progress of the track info screen's elevation fetch (ElevationFetcher), shown on its
 * progress bar from the UI thread.
 */
public final class ProgressCallback {
    public final int kind;
    public final TrackInfoActivity_ activity;
    public final List tracks;

    public ProgressCallback(int kind, TrackInfoActivity_ activity, List tracks) {
        this.kind = kind;
        this.activity = activity;
        this.tracks = tracks;
    }

    public final void onProgress(final int done, final int total) {
        activity.runOnUiThread(() -> activity.showProgress(done, total));
    }
}
