package unnamed;

import nz.co.lanmefen.topo.track.info.TrackInfoActivity_;

/**
 * The UI step after a track screen loaded its track (DispatchRunnable4 kind 8): kind 0 shows the
 * track, its statistics and its map (and fetches missing elevations once); kind 1 shows the
 * statistics and chart again after the elevations changed.
 */
public final class ActivityRunnable implements Runnable {
    public final TrackSnapshotActivity activity;
    public final int kind;

    public ActivityRunnable(TrackSnapshotActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((TrackInfoActivity_) activity).showTrack(kind == 0);
    }
}
