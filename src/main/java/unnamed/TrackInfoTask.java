package unnamed;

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
                trackInfoActivity_.dialogHelper.showDialog(trackInfoActivity_.dialogHost, 2132017338, 2131231031, 3, android.R.string.ok, new TrackConfirmAction(trackInfoActivity_, list, 3));
                return;
            case 1:
                trackInfoActivity_.dialogHelper.showDialog(trackInfoActivity_.dialogHost, 2132017806, 2131231031, 3, android.R.string.ok, new TrackConfirmAction(trackInfoActivity_, list, 0));
                return;
            case 2:
                trackInfoActivity_.dialogHelper.showDialog(trackInfoActivity_.dialogHost, 2132017621, 2131231031, 3, android.R.string.ok, new TrackConfirmAction(trackInfoActivity_, list, 1));
                return;
            case 3:
                trackInfoActivity_.dialogHelper.showDialog(trackInfoActivity_.dialogHost, 2132017621, 2131231031, 3, android.R.string.ok, new TrackConfirmAction(trackInfoActivity_, list, 2));
                return;
            case 4:
                ConfigDBAdapter configDBAdapter = trackInfoActivity_.configAdapter;
                TrailDatabase database = trackInfoActivity_.trailDatabase;
                configDBAdapter.handleTracks(database, list);
                return;
            case 5:
                ConfigDBAdapter configDBAdapter2 = trackInfoActivity_.configAdapter;
                TrailDatabase database2 = trackInfoActivity_.trailDatabase;
                configDBAdapter2.handleTracks(database2, list);
                return;
            case 6:
                ConfigDBAdapter configDBAdapter3 = trackInfoActivity_.configAdapter;
                TrailDatabase database3 = trackInfoActivity_.trailDatabase;
                configDBAdapter3.handleTracks(database3, list);
                return;
            default:
                ConfigDBAdapter configDBAdapter4 = trackInfoActivity_.configAdapter;
                TrailDatabase database4 = trackInfoActivity_.trailDatabase;
                configDBAdapter4.handleTracks(database4, list);
                return;
        }
    }
}
