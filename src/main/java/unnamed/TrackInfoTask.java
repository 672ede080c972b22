/*
 * A deferred action for the track info screen, chosen by kind. Kinds 0 to 3 show a snackbar about
 * fetching elevations, saying throttled, cancelled or fetched, whose OK action is a
 * TrackConfirmAction over the same list. Every other kind saves the list to the activity's track
 * file through its TrackFileStore.
 */
package unnamed;

import java.io.File;
import java.util.List;

import nz.co.lanmefen.topo.track.info.TrackInfoActivity_;

public final class TrackInfoTask implements Runnable {
    public final int kind;
    public final TrackInfoActivity_ activity;
    public final List items;

    public TrackInfoTask(TrackInfoActivity_ trackInfoActivity_, List list, int i) {
        this.kind = i;
        this.activity = trackInfoActivity_;
        this.items = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        List list = this.items;
        TrackInfoActivity_ trackInfoActivity_ = this.activity;
        switch (i) {
            case 0:
                // Each snackbar passes a different action kind: 3 here, 0 for cancelled, and 1 and
                // 2 for the two fetched cases. Kinds 2 and 3 therefore differ only in that
                // follow-up action.
                trackInfoActivity_.trackRecorder.showSnackbar(trackInfoActivity_.rootView, R.string.elevations_throttled, R.drawable.ic_terrain, 3, android.R.string.ok, new TrackConfirmAction(trackInfoActivity_, list, 3));
                return;
            case 1:
                trackInfoActivity_.trackRecorder.showSnackbar(trackInfoActivity_.rootView, R.string.elevations_cancelled, R.drawable.ic_terrain, 3, android.R.string.ok, new TrackConfirmAction(trackInfoActivity_, list, 0));
                return;
            case 2:
                trackInfoActivity_.trackRecorder.showSnackbar(trackInfoActivity_.rootView, R.string.elevations_fetched, R.drawable.ic_terrain, 3, android.R.string.ok, new TrackConfirmAction(trackInfoActivity_, list, 1));
                return;
            case 3:
                trackInfoActivity_.trackRecorder.showSnackbar(trackInfoActivity_.rootView, R.string.elevations_fetched, R.drawable.ic_terrain, 3, android.R.string.ok, new TrackConfirmAction(trackInfoActivity_, list, 2));
                return;
            case 4:
                // Kinds 4 to 6 and the default all run the same save. The store and track file are
                // read from the activity at run time, while the list is the one captured at
                // construction.
                TrackFileStore configDBAdapter = trackInfoActivity_.settingsHelper;
                File database = trackInfoActivity_.trackFile;
                configDBAdapter.save(database, list);
                return;
            case 5:
                TrackFileStore configDBAdapter2 = trackInfoActivity_.settingsHelper;
                File database2 = trackInfoActivity_.trackFile;
                configDBAdapter2.save(database2, list);
                return;
            case 6:
                TrackFileStore configDBAdapter3 = trackInfoActivity_.settingsHelper;
                File database3 = trackInfoActivity_.trackFile;
                configDBAdapter3.save(database3, list);
                return;
            default:
                TrackFileStore configDBAdapter4 = trackInfoActivity_.settingsHelper;
                File database4 = trackInfoActivity_.trackFile;
                configDBAdapter4.save(database4, list);
                return;
        }
    }
}
