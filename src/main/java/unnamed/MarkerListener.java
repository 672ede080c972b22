package unnamed;

import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * Gestures on the track editor's elevation chart. enabled is true while a finger drags along the
 * chart: the map then follows the highlighted point without animating (MapReadyTask kind 2). A
 * long press toggles range selection.
 */
public final class MarkerListener implements OnChartGestureListener {
    public final BaseTrackMapActivity activity;
    public final LineChart chart;
    public boolean enabled;

    public MarkerListener(BaseTrackMapActivity activity, LineChart chart) {
        this.activity = activity;
        this.chart = chart;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        enabled = true;
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        enabled = false;
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        activity.toggleHighlightMode();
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
