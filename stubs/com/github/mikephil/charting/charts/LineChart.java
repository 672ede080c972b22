// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): a small line chart View that keeps its
// data sets, draws lines, fill, axes and highlights on its canvas, zooms along x, and reports selections and gestures.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Extends View directly and draws everything itself, while MPAndroidChart's LineChart is a
 * ViewGroup through BarLineChartBase and Chart, with separate renderers and a viewport handler.
 */
public class LineChart extends View {
    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private IMarker marker;
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;
    private Highlight[] highlighted;
    private int maxVisibleValueCount = 100;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    /** Zoom along x (1 = whole range) and the x value in the middle of the view. */
    private float zoomX = 1f;
    private float centerX = Float.NaN;
    private ValueAnimator centerAnimator;
    private ChartGesture lastGesture = ChartGesture.NONE;
    private float lastTouchX;
    private String noDataText = "No chart data available.";

    private final float density;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(10f * density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                lastGesture = ChartGesture.SINGLE_TAP;
                if (gestureListener != null) {
                    gestureListener.onChartSingleTapped(e);
                }
                Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
                // Tapping the value already selected clears the selection.
                if (h != null && highlighted != null && highlighted.length > 0 && sameEntry(h, highlighted[0])) {
                    h = null;
                }
                highlightValue(h, true);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap is only reported here, whereas MPAndroidChart, with double-tap zoom
                // on by default, also zooms in around the tap.
                lastGesture = ChartGesture.DOUBLE_TAP;
                if (gestureListener != null) {
                    gestureListener.onChartDoubleTapped(e);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                lastGesture = ChartGesture.LONG_PRESS;
                if (gestureListener != null) {
                    gestureListener.onChartLongPressed(e);
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastGesture = ChartGesture.FLING;
                if (gestureListener != null) {
                    gestureListener.onChartFling(e1, e2, velocityX, velocityY);
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Only x zooms in this stub: the y scale flag does not affect zooming, and the
                // view recentres on the pinch focus, whereas MPAndroidChart also scales y when
                // enabled and keeps the focus point under the fingers.
                if (!scaleXEnabled || data == null) {
                    return false;
                }
                float factor = detector.getCurrentSpanX() > 0 && detector.getPreviousSpanX() > 0
                        ? detector.getCurrentSpanX() / detector.getPreviousSpanX() : detector.getScaleFactor();
                float focus = pixelToX(detector.getFocusX());
                zoomX = Math.max(1f, zoomX * factor);
                centerX = focus;
                clampCenter();
                if (gestureListener != null) {
                    // The event argument is null and the y factor is fixed at 1 here;
                    // MPAndroidChart passes the touch event and the real y scale.
                    gestureListener.onChartScale(null, factor, 1f);
                }
                invalidate();
                return true;
            }
        });
    }

    // ---- data ----

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        clampCenter();
        invalidate();
    }

    /** Drops the data and all highlights. */
    public void clear() {
        data = null;
        highlighted = null;
        zoomX = 1f;
        centerX = Float.NaN;
        invalidate();
    }

    /** The text shown while the chart has no data. */
    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public boolean isEmpty() {
        return data == null || data.getEntryCount() <= 0;
    }

    // ---- components ----

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.gestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    // ---- viewport ----

    /** Shows the whole x range again. */
    public void fitScreen() {
        zoomX = 1f;
        centerX = Float.NaN;
        invalidate();
    }

    public float getLowestVisibleX() {
        return visibleMinX();
    }

    public float getHighestVisibleX() {
        return visibleMaxX();
    }

    /** Moves the visible x window so that x is in its middle, over the given time. */
    public void centerViewToAnimated(float x, float y, YAxis.AxisDependency axis, long duration) {
        if (data == null) {
            return;
        }
        if (centerAnimator != null) {
            centerAnimator.cancel();
        }
        // Only x is animated: the y and axis arguments are ignored, while MPAndroidChart centres
        // the viewport on both coordinates.
        final float from = Float.isNaN(centerX) ? (data.getXMin() + data.getXMax()) / 2f : centerX;
        centerAnimator = ValueAnimator.ofFloat(from, x);
        centerAnimator.setDuration(duration);
        centerAnimator.addUpdateListener(animation -> {
            centerX = (Float) animation.getAnimatedValue();
            clampCenter();
            invalidate();
        });
        centerAnimator.start();
    }

    private void clampCenter() {
        if (data == null || data.getEntryCount() == 0 || Float.isNaN(centerX)) {
            return;
        }
        float half = (xMax() - xMin()) / (2f * zoomX);
        centerX = Math.max(xMin() + half, Math.min(xMax() - half, centerX));
    }

    private float xMin() {
        float v = data.getXMin();
        return v == data.getXMax() ? v - 0.5f : v;
    }

    private float xMax() {
        float v = data.getXMax();
        return v == data.getXMin() ? v + 0.5f : v;
    }

    private float visibleMinX() {
        if (data == null || data.getEntryCount() == 0) {
            return 0f;
        }
        if (zoomX <= 1f || Float.isNaN(centerX)) {
            return xMin();
        }
        return centerX - (xMax() - xMin()) / (2f * zoomX);
    }

    private float visibleMaxX() {
        if (data == null || data.getEntryCount() == 0) {
            return 1f;
        }
        if (zoomX <= 1f || Float.isNaN(centerX)) {
            return xMax();
        }
        return centerX + (xMax() - xMin()) / (2f * zoomX);
    }

    /**
     * One y range, built from all data sets with 10% padding, serves both axes here;
     * MPAndroidChart sizes each y axis from the sets bound to it and from that axis's own
     * settings.
     */
    private float yMin() {
        float min = data.getYMin();
        float max = data.getYMax();
        float range = max - min == 0 ? 1f : max - min;
        return min - range * 0.1f;
    }

    private float yMax() {
        float min = data.getYMin();
        float max = data.getYMax();
        float range = max - min == 0 ? 1f : max - min;
        return max + range * 0.1f;
    }

    private float xToPixel(float x) {
        float lo = visibleMinX();
        float hi = visibleMaxX();
        return content.left + (x - lo) / (hi - lo) * content.width();
    }

    private float pixelToX(float px) {
        float lo = visibleMinX();
        float hi = visibleMaxX();
        return lo + (px - content.left) / Math.max(1f, content.width()) * (hi - lo);
    }

    private float yToPixel(float y) {
        float lo = yMin();
        float hi = yMax();
        return content.bottom - (y - lo) / (hi - lo) * content.height();
    }

    // ---- highlighting ----

    /** Highlights the entry nearest x in the given data set and tells the selection listener. */
    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex, true);
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        if (data == null || dataSetIndex < 0 || dataSetIndex >= data.getDataSetCount()) {
            highlightValue(null, callListener);
        } else {
            highlightValue(new Highlight(x, Float.NaN, dataSetIndex), callListener);
        }
    }

    /** Highlights without telling the listener; null clears. */
    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = null;
        if (highlight != null && data != null) {
            entry = data.getEntryForHighlight(highlight);
        }
        if (entry == null) {
            highlighted = null;
            highlight = null;
        } else {
            highlight = new Highlight(entry.getX(), entry.getY(), highlight.getDataSetIndex());
            highlighted = new Highlight[]{highlight};
        }
        if (callListener && selectionListener != null) {
            if (highlight == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, highlight);
            }
        }
        invalidate();
    }

    /** Sets the highlights to draw, without telling the listener; null clears them. */
    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights == null || highlights.length == 0 ? null : highlights;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    public boolean valuesToHighlight() {
        return highlighted != null && highlighted.length > 0 && highlighted[0] != null;
    }

    /** The highlight for the value nearest a touch point, from the data sets that allow highlighting. */
    public Highlight getHighlightByTouchPoint(float px, float py) {
        if (data == null) {
            return null;
        }
        float x = pixelToX(px);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (!set.isHighlightEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Entry e = set.getEntryForXValue(x, Float.NaN);
            float d = (float) Math.hypot(xToPixel(e.getX()) - px, yToPixel(e.getY()) - py);
            if (d < bestDistance) {
                bestDistance = d;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    private boolean sameEntry(Highlight a, Highlight b) {
        return a.getDataSetIndex() == b.getDataSetIndex() && a.getX() == b.getX() && a.getY() == b.getY();
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        computeContent();
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastGesture = ChartGesture.NONE;
                lastTouchX = event.getX();
                if (gestureListener != null) {
                    gestureListener.onChartGestureStart(event, lastGesture);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
                    break;
                }
                float dx = event.getX() - lastTouchX;
                if (lastGesture != ChartGesture.DRAG && Math.abs(dx) < 3f * density) {
                    break;
                }
                lastGesture = ChartGesture.DRAG;
                lastTouchX = event.getX();
                if (zoomX > 1f) {
                    // Zoomed in: a drag pans the visible window.
                    float shift = dx / Math.max(1f, content.width()) * (visibleMaxX() - visibleMinX());
                    if (Float.isNaN(centerX)) {
                        centerX = (xMin() + xMax()) / 2f;
                    }
                    centerX -= shift;
                    clampCenter();
                    if (gestureListener != null) {
                        gestureListener.onChartTranslate(event, dx, 0f);
                    }
                    invalidate();
                } else {
                    // Whole range shown: a drag moves the highlight along the data.
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h != null && (highlighted == null || !sameEntry(h, highlighted[0]))) {
                        highlightValue(h, true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (gestureListener != null) {
                    gestureListener.onChartGestureEnd(event, lastGesture);
                }
                break;
            default:
                break;
        }
        if (getParent() != null && lastGesture == ChartGesture.DRAG) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    // ---- drawing ----

    private String label(ValueFormatter formatter, float value, AxisBase axis) {
        if (formatter == null) {
            return String.valueOf(Math.round(value * 10f) / 10f);
        }
        return formatter.getAxisLabel(value, axis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = 4f * density;
        float textHeight = textPaint.getTextSize();
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        computeContent();

        if (xAxis.isDrawGridLinesBehindDataEnabled() || axisLeft.isDrawGridLinesBehindDataEnabled()) {
            drawGrid(canvas);
        }
        int save = canvas.save();
        canvas.clipRect(content);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i));
        }
        canvas.restoreToCount(save);
        if (!xAxis.isDrawGridLinesBehindDataEnabled() && !axisLeft.isDrawGridLinesBehindDataEnabled()) {
            drawGrid(canvas);
        }
        drawAxes(canvas, textHeight);
        drawValues(canvas);
        drawHighlights(canvas);

        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - description.getXOffset(),
                    getHeight() - getPaddingBottom() - description.getYOffset(), textPaint);
        }
        // The legend is always a single row at the bottom left here, whatever its alignment
        // settings, which MPAndroidChart follows when laying it out.
        if (legend.isEnabled()) {
            float x = getPaddingLeft() + pad;
            float y = getHeight() - getPaddingBottom() - pad;
            textPaint.setTextAlign(Paint.Align.LEFT);
            for (int i = 0; i < data.getDataSetCount(); i++) {
                ILineDataSet set = data.getDataSetByIndex(i);
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(set.getColor());
                canvas.drawRect(x, y - textHeight * 0.8f, x + textHeight * 0.8f, y, fillPaint);
                x += textHeight + pad / 2;
                textPaint.setColor(legend.getTextColor());
                String name = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(name, x, y, textPaint);
                x += textPaint.measureText(name) + pad * 2;
            }
        }
    }

    /** The rectangle the data is drawn in, inside the room taken by axis labels and legend. */
    private void computeContent() {
        float pad = 4f * density;
        float textHeight = textPaint.getTextSize();
        float left = getPaddingLeft() + pad;
        float right = getWidth() - getPaddingRight() - pad;
        float top = getPaddingTop() + pad;
        float bottom = getHeight() - getPaddingBottom() - pad;
        if (legend.isEnabled()) {
            bottom -= textHeight + pad;
        }
        if (xAxis.isEnabled()) {
            XAxis.XAxisPosition p = xAxis.getPosition();
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom -= textHeight + xAxis.getYOffset();
            }
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) {
                top += textHeight + xAxis.getYOffset();
            }
        }
        // Room for y labels is the width of five zeros, not the measured width of the widest label
        // as in MPAndroidChart.
        float axisLabelWidth = textPaint.measureText("00000") + pad;
        if (axisLeft.isEnabled() && axisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += axisLabelWidth;
        }
        if (axisRight.isEnabled() && axisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right -= axisLabelWidth;
        }
        content.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    private void drawGrid(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            linePaint.setColor(xAxis.getGridColor());
            int n = xAxis.getLabelCount();
            for (int i = 0; i < n; i++) {
                float px = content.left + content.width() * i / (n - 1);
                canvas.drawLine(px, content.top, px, content.bottom, linePaint);
            }
        }
        YAxis yAxis = axisLeft.isEnabled() ? axisLeft : axisRight;
        if (yAxis.isEnabled() && yAxis.isDrawGridLinesEnabled()) {
            linePaint.setColor(yAxis.getGridColor());
            int n = yAxis.getLabelCount();
            for (int i = 0; i < n; i++) {
                float py = content.bottom - content.height() * i / (n - 1);
                canvas.drawLine(content.left, py, content.right, py, linePaint);
            }
        }
    }

    private void drawAxes(Canvas canvas, float textHeight) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        if (xAxis.isEnabled()) {
            XAxis.XAxisPosition p = xAxis.getPosition();
            boolean atTop = p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.TOP_INSIDE;
            float lineY = atTop ? content.top : content.bottom;
            if (xAxis.isDrawAxisLineEnabled()) {
                linePaint.setColor(Color.GRAY);
                canvas.drawLine(content.left, lineY, content.right, lineY, linePaint);
            }
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            float labelY;
            float offset = xAxis.getYOffset();
            switch (p) {
                case TOP:
                    labelY = content.top - offset;
                    break;
                case TOP_INSIDE:
                    labelY = content.top + textHeight + offset;
                    break;
                case BOTTOM_INSIDE:
                    labelY = content.bottom - offset;
                    break;
                default:
                    labelY = content.bottom + textHeight + offset;
                    break;
            }
            // Labels and grid lines are spread evenly between the visible ends, so label values
            // are rarely round; MPAndroidChart picks rounded steps and places both labels and grid
            // lines at them.
            int n = xAxis.getLabelCount();
            float lo = visibleMinX();
            float hi = visibleMaxX();
            for (int i = 0; i < n; i++) {
                float value = lo + (hi - lo) * i / (n - 1);
                float px = content.left + content.width() * i / (n - 1);
                canvas.drawText(label(xAxis.getValueFormatter(), value, xAxis), px, labelY, textPaint);
            }
        }
        drawYAxis(canvas, axisLeft, content.left, textHeight);
        drawYAxis(canvas, axisRight, content.right, textHeight);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float lineX, float textHeight) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setColor(Color.GRAY);
            canvas.drawLine(lineX, content.top, lineX, content.bottom, linePaint);
        }
        boolean leftSide = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        // Labels sit on the chart side of the line when inside, else away from it.
        boolean alignLeft = leftSide == inside;
        textPaint.setTextAlign(alignLeft ? Paint.Align.LEFT : Paint.Align.RIGHT);
        textPaint.setColor(axis.getTextColor());
        float gap = axis.getXOffset();
        float x = alignLeft ? lineX + gap : lineX - gap;
        int n = axis.getLabelCount();
        float lo = yMin();
        float hi = yMax();
        for (int i = 0; i < n; i++) {
            float value = lo + (hi - lo) * i / (n - 1);
            float py = content.bottom - content.height() * i / (n - 1) + textHeight / 2f + axis.getYOffset();
            canvas.drawText(label(axis.getValueFormatter(), value, axis), x, py, textPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        // Points are always joined by straight segments; the line modes that MPAndroidChart
        // supports, such as cubic or stepped lines, play no part here.
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float px = xToPixel(e.getX());
            float py = yToPixel(e.getY());
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        if (set.isDrawFilledEnabled() && count > 1) {
            Path fill = new Path(path);
            fill.lineTo(xToPixel(set.getEntryForIndex(count - 1).getX()), content.bottom);
            fill.lineTo(xToPixel(set.getEntryForIndex(0).getX()), content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(set.getColor());
                fillPaint.setAlpha(85);
                canvas.drawPath(fill, fillPaint);
            }
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(Math.max(0.2f, set.getLineWidth()) * density);
        canvas.drawPath(path, linePaint);
        // Circles are solid and fixed at 4 dp here; MPAndroidChart uses the set's circle radius
        // and by default draws a hole in each circle.
        if (set.isDrawCirclesEnabled()) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(set.getCircleColor());
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(xToPixel(e.getX()), yToPixel(e.getY()), 4f * density, fillPaint);
            }
        }
    }

    private void drawValues(Canvas canvas) {
        if (data.getEntryCount() >= maxVisibleValueCount * zoomX) {
            return;
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Values are drawn in black at the shared text size rather than in each set's value text
        // colour and size, as MPAndroidChart would draw them.
        textPaint.setColor(Color.BLACK);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            ValueFormatter formatter = set.getValueFormatter();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float px = xToPixel(e.getX());
                if (px < content.left || px > content.right) {
                    continue;
                }
                String text = formatter == null ? String.valueOf(e.getY()) : formatter.getPointLabel(e);
                if (text != null && !text.isEmpty()) {
                    canvas.drawText(text, px, yToPixel(e.getY()) - 6f * density, textPaint);
                }
            }
        }
    }

    private void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        for (Highlight h : highlighted) {
            if (h == null) {
                continue;
            }
            ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            Entry e = data.getEntryForHighlight(h);
            if (set == null || e == null) {
                continue;
            }
            float px = xToPixel(e.getX());
            float py = yToPixel(e.getY());
            if (px < content.left || px > content.right) {
                continue;
            }
            if (set.isHighlightEnabled()) {
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setColor(set.getHighLightColor());
                linePaint.setStrokeWidth(density);
                canvas.drawLine(px, content.top, px, content.bottom, linePaint);
                canvas.drawLine(content.left, py, content.right, py, linePaint);
            }
            if (marker != null) {
                marker.refreshContent(e, h);
                marker.draw(canvas, px, py);
            }
        }
    }
}
