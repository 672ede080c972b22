/*
 * Sets up the main map's elevation chart and ties chart taps to markers and a range line on the
 * map. The constructor takes shared helpers from the context and keeps the context as location
 * source when it is a LocationTracker. onFinishInflate inflates the layout once, then bindViews
 * configures the chart and clear button. Each tap goes through onValueSelected, which updates the
 * start and end entries and their keys, replaces the map markers, updates or drops the polyline
 * and the info text, and posts GraphEvent.SELECTION. It shares entryToPoint, map, the markers and
 * routePolyline with the superclass.
 */
package nz.co.lanmefen.topo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.Locale;

import nz.co.lanmefen.topo.track.model.LatLngEle;

import unnamed.AppServices;
import unnamed.AreaRepository;
import unnamed.CameraHelper;
import unnamed.DispatchTask;
import unnamed.GraphEvent;
import unnamed.LocationTracker;
import unnamed.MapDataManager;
import unnamed.R;
import unnamed.TrackElevationView;
import unnamed.TrackFileStore;
import unnamed.UiHelper;
import unnamed.ValueHolder;

/**
 * The elevation graph of the main map, built in the AndroidAnnotations manner: the constructor gets
 * the helpers, onFinishInflate inflates the graph's layout and binds its views. A tap on the chart
 * selects a point (marked on the map); with point control on, a second tap selects the end of a
 * range, drawn on the map. The clear button drops the selection.
 */
public final class GraphView_ extends TrackElevationView implements OnChartValueSelectedListener {

    public static final int INITIAL_STATE = 0;
    public static final int STATE = 0;

    /**
     * Guards against inflating twice when onFinishInflate runs both from build() and from the
     * framework, so the layout and bindings exist once per instance.
     */
    private boolean alreadyInflated;
    public View clearButton;

    public GraphView_(Context context) {
        this(context, null);
    }

    public GraphView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.geoUtils = ValueHolder.getPrimary(context);
        this.prefs = AreaRepository.getInstance(context);
        this.settings = AreaRepository.getInstance(context);
        this.formatter = UiHelper.getInstance(context);
        this.dimens = UiHelper.getAltInstance(context);
        this.unitsHelper = TrackFileStore.getInstance(context);
        this.trackStore = MapDataManager.getMainInstance(context);
        this.trackCleaner = AppServices.getInstance(context);
        this.mapHelper = CameraHelper.getInstance(context);
        // Any other context leaves locationSource as the superclass set it.
        if (context instanceof LocationTracker) {
            this.locationSource = (LocationTracker) context;
        }
    }

    /**
     * A view made in code is not inflated from XML, so nothing else calls onFinishInflate; build
     * calls it by hand so the layout and bindings exist.
     */
    public static GraphView_ build(Context context) {
        GraphView_ view = new GraphView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            // With this as root, the layout's views become children here, which lets bindViews
            // find them by id.
            inflate(getContext(), R.layout.view_graph, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    public void bindViews() {
        chart = (LineChart) findViewById(R.id.graph_chart);
        infoText = (TextView) findViewById(R.id.graph_info);
        clearButton = findViewById(R.id.graph_clear);
        if (chart != null) {
            // Zoom works only along the distance axis; the legend is hidden and the description is
            // blanked so neither is drawn on the chart.
            chart.setScaleYEnabled(false);
            chart.getLegend().setEnabled(false);
            chart.getDescription().setText("");
            chart.setNoDataText(getContext().getString(R.string.graph_no_data));
            chart.setOnChartValueSelectedListener(this);
        }
        if (clearButton != null) {
            // Clearing the highlight with callListener true makes the chart call
            // onNothingSelected, so clearing takes the same path as tapping empty chart space.
            clearButton.setOnClickListener(v -> chart.highlightValue(null, true));
        }
        // Sets the clear button's first visibility before any selection.
        refreshControls();
    }

    /** The clear button shows while a point is selected. */
    @Override
    public void refreshControls() {
        if (clearButton != null) {
            // Goes by the track point count, so a count of zero hides the button.
            clearButton.setVisibility(getTrackPointCount() > 0 ? View.VISIBLE : View.GONE);
        }
        if (chart != null) {
            // Forces a redraw so a changed highlight shows at once.
            chart.invalidate();
        }
    }

    /** The start marker on the map at point, or null when there is no point. */
    public Marker showStart(GoogleMap googleMap, LatLngEle point) {
        // With no map or no point, nothing is drawn and null is returned; callers store that null
        // and skip remove() later.
        return point == null || googleMap == null ? null : mapHelper.createStartMarker(googleMap, point);
    }

    /** The end marker on the map at point, or null when there is no point. */
    public Marker showEnd(GoogleMap googleMap, LatLngEle point) {
        return point == null || googleMap == null ? null : mapHelper.createEndMarker(googleMap, point);
    }

    /**
     * Locale.ENGLISH keeps a dot as decimal separator on any device, so keys match; an entry at x
     * 1.5, y 230 gives "1.500000:230.000000".
     */
    private static String key(Entry entry) {
        return String.format(Locale.ENGLISH, "%.6f:%.6f", entry.getX(), entry.getY());
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        // An entry with no track point behind it is ignored and changes nothing.
        if (!entryToPoint.containsKey(entry)) {
            return;
        }
        // With point control on and a start set, another entry becomes the end and the start
        // stays. Otherwise the entry becomes a new start and any end is dropped. Tapping A, then
        // B, then C gives start A and end C; tapping A again drops the end.
        if (trackPointControl && startEntry != null && entry != startEntry) {
            endEntry = entry;
            highlightEndKey = key(entry);
        } else {
            startEntry = entry;
            highlightStartKey = key(entry);
            endEntry = null;
            highlightEndKey = null;
        }
        // Old markers go first so the map shows only the current selection.
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        startMarker = showStart(map, entryToPoint.get(startEntry));
        endMarker = endEntry == null ? null : showEnd(map, entryToPoint.get(endEntry));
        // Without an end there is no range, so the line is removed and nulled to avoid a second
        // remove.
        if (endEntry == null && routePolyline != null) {
            routePolyline.remove();
            routePolyline = null;
        }
        if (map != null) {
            updatePolyline();
        }
        updateInfoText();
        // Re-applies the current point-control setting after the selection changed.
        setTrackPointControl(trackPointControl);
        refreshControls();
        // Posted last, so anything receiving it sees the new entries, markers and keys.
        AppServices.post(GraphEvent.SELECTION);
    }

    @Override
    public void onNothingSelected() {
        // The task runs at once on the calling thread, not posted, before the clear button is
        // updated.
        new DispatchTask(2, (Object) this).run();
        refreshControls();
    }
}
