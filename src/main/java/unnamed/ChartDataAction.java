package unnamed;

import com.github.mikephil.charting.data.LineData;

import nz.co.lanmefen.topo.track.edit.EditTrackActivity_;

/**
 * Kind 2: the track editor's chart data is built (EditTrackActivity_.loadChartData); on the UI
 * thread it goes into the elevation chart and the step that asked for it continues.
 */
public final class ChartDataAction implements Runnable {
    public final int kind;
    public final EditTrackActivity_ activity;
    public final LineData data;
    public final TrackEvent event;

    public ChartDataAction(int kind, EditTrackActivity_ activity, LineData data, TrackEvent event) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
        this.event = event;
    }

    @Override
    public final void run() {
        activity.elevationChart.setData(data);
        activity.highlightSelectedEntries();
        activity.elevationChart.invalidate();
        if (event != null) {
            event.onChartReady(activity);
        }
    }
}
