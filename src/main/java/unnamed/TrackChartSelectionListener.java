/*
 * Connects selections on the elevation chart to the track edit screen. While highlighting is on, a
 * selection sets the activity's start or end point. Unless scrolling was turned off for that one
 * selection, it also queues a map task for the chosen point. Clearing the selection refocuses the
 * start point.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import nz.co.lanmefen.topo.track.edit.EditTrackActivity_;
import nz.co.lanmefen.topo.track.model.LatLngEle;

public final class TrackChartSelectionListener implements OnChartValueSelectedListener
{
    public final EditTrackActivity_ activity;

    public TrackChartSelectionListener(EditTrackActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onNothingSelected()
    {
        BaseTrackMapActivity activity = this.activity;
        activity.focusElevationPoint(activity.selectedStart, true);
    }

    @Override
    public final void onValueSelected(Entry entry, Highlight highlight)
    {
        BaseTrackMapActivity activity = this.activity;
        activity.hideInfoWindows();
        final LatLngEle llelet = (LatLngEle) entry.getData();
        if (activity.highlighting) {
            if (activity.rangeActive && activity.selectedStart != null) {
                // as the range is changing, entry is the end, so we need to reset the polylines first
                activity.selectedEnd = llelet;
                activity.resetSelectionPolylines();
                activity.highlightSelectedEntries();
            } else {
                // Outside an active range, or when no start is set yet, the selected point becomes
                // the new start.
                activity.selectedStart = llelet;
            }
            activity.keyState.track(llelet.getLatLng());
        }
        // scrollEnabled is set back to true after every selection, so turning it off beforehand
        // skips the map step for the next selection only.
        if (activity.scrollEnabled) {
            activity.mapFragment.getMapAsync(new MapReadyTask(2, this, llelet));
        }
        activity.scrollEnabled = true;
    }
}
