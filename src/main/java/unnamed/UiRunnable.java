package unnamed;

import nz.co.lanmefen.topo.track.info.TrackInfoActivity_;

/**
 * Kind 1: the track info screen's elevation fetch is over; its progress bar goes away.
 */
public final class UiRunnable implements Runnable {
    public final TrackInfoActivity_ activity;
    public final int kind;

    public UiRunnable(TrackInfoActivity_ activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.showProgress(-1, 0);
    }
}
