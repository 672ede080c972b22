package unnamed;

import android.view.View;

import java.util.List;

import nz.co.lanmefen.topo.track.info.TrackInfoActivity_;

/**
 * The OK action of the track info screen's elevation snackbars (TrackInfoTask kinds 0-3): saves
 * the track with its fetched elevations to its file, off the UI thread (TrackInfoTask kinds 4-7).
 */
public final class TrackConfirmAction implements View.OnClickListener {
    public final TrackInfoActivity_ activity;
    public final List tracks;
    public final int kind;

    public TrackConfirmAction(TrackInfoActivity_ activity, List tracks, int kind) {
        this.activity = activity;
        this.tracks = tracks;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        BackgroundExecutor.execute(new TrackInfoTask(activity, tracks, 4 + kind));
    }
}
