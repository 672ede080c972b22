package unnamed;

import java.util.ArrayList;

import nz.co.lanmefen.topo.track.edit.EditTrackActivity_;

/**
 * The track editor's steps, by kind: 13 loads the track (from its file unless the shared state
 * already holds it) and then sets up the map; 2 saves the track under the name typed in;
 * every other kind redraws the chart after an edit of the shared state.
 */
public final class TrackEventAction implements TrackEvent {
    public final int kind;
    public final EditTrackActivity_ activity;

    public TrackEventAction(int kind, EditTrackActivity_ activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void handle(EditTrackActivity_ activity) {
        switch (kind) {
            case 13:
                EditTrackActivity_.loadChartData(activity, this);
                return;
            case 2: {
                String name = activity.nameField.getText().toString().trim();
                MapState state = activity.trackManager;
                ArrayList routes = state.getElevationPoints();
                ArrayList markers = state.markers == null ? new ArrayList<>() : new ArrayList<>(state.markers);
                TrackFileStore.saveFileAs(activity.prefsStore, activity.exportFile, name, routes, markers, true);
                return;
            }
            default:
                EditTrackActivity_.redrawChart(activity);
        }
    }

    @Override
    public final void onChartReady(EditTrackActivity_ activity) {
        if (kind == 13) {
            activity.loaded = true;
            activity.mapFragment.getMapAsync(new MapReadyCallback(1, activity));
        }
    }
}
