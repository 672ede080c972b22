// Stand-in for MPAndroidChart's ChartTouchListener (com.github.mikephil.charting.listener): names the touch gestures a chart reports.
package com.github.mikephil.charting.listener;

public final class ChartTouchListener {
    public enum ChartGesture {
        NONE, DRAG, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    private ChartTouchListener() {
    }
}
