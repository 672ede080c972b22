package unnamed;

import nz.co.lanmefen.topo.track.edit.EditTrackActivity_;

/**
 * A step of the track editor. EditTrackActivity_.handleEvent runs handle on the background
 * executor; steps that rebuild the chart get onChartReady on the UI thread once the new chart
 * data is set.
 */
public interface TrackEvent {
    void handle(EditTrackActivity_ activity);

    void onChartReady(EditTrackActivity_ activity);
}
