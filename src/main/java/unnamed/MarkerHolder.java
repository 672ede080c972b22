package unnamed;

import android.util.Pair;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import nz.co.lanmefen.topo.track.model.LatLngEle;

/**
 * Kind 1: gestures on the track info screen's elevation chart (TrackSnapshotActivity
 * chartGestures). dragging is true while a finger drags along the chart, selected once a point
 * was picked. A long press on a picked point makes it the start of a range (firstHighlight, with
 * the end marker on the map through MapReadyTask); the next picks then show the range. A long
 * press while a range is set clears it.
 */
public final class MarkerHolder implements OnChartGestureListener {
    public final Object activity;
    public final int kind;
    public boolean dragging;
    public boolean selected;

    public MarkerHolder(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Highlights the elevation line's point at the entry's distance; the chart's listener then handles it. */
    public final void highlight(Entry entry) {
        ((TrackSnapshotActivity) activity).chart.highlightValue(entry.getX(), 0);
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        dragging = true;
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        dragging = false;
        TrackSnapshotActivity screen = (TrackSnapshotActivity) activity;
        if (screen.firstHighlight != null && screen.secondHighlight != null) {
            // A range: both ends highlighted, and the part between them drawn on the map.
            screen.updateHighlights();
        }
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        TrackSnapshotActivity screen = (TrackSnapshotActivity) activity;
        if (screen.firstHighlight != null) {
            screen.clearHighlights();
            return;
        }
        Pair picked = screen.secondHighlight;
        if (!selected || picked == null) {
            return;
        }
        screen.firstHighlight = picked;
        screen.secondSelectionKey = screen.firstSelectionKey;
        screen.secondHighlight = null;
        screen.firstSelectionKey = null;
        LatLngEle point;
        synchronized (screen.lock) {
            point = (LatLngEle) screen.entryPoints.get(picked.first);
        }
        if (point != null && screen.mapFragment != null) {
            screen.mapFragment.getMapAsync(new MapReadyTask(7, this, point));
        }
        screen.updateHighlights();
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
    }
}
