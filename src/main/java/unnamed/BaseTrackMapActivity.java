/*
 * Runs a screen that draws a track's segments on a Google map next to an elevation line chart and
 * keeps the two in sync. buildElevationEntries turns the track points into chart entries and keys
 * each one by its point in elevationEntries. The range-selection methods then use that map to move
 * between map points and chart highlights. Map work goes through getMapAsync with
 * TrackMapCallback. Markers live in two maps and are removed from the map in onDestroy. The
 * connectivity receiver is registered in onStart and unregistered in onStop, and two EventBus
 * handlers react on the main thread.
 */
package unnamed;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

import nz.co.lanmefen.topo.track.edit.EditTrackActivity_;
import nz.co.lanmefen.topo.track.model.LatLngEle;
import nz.co.lanmefen.topo.view.CompassView_;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base activity for screens that display a track on a map alongside an elevation chart.
 */
public abstract class BaseTrackMapActivity extends BaseEdgeToEdgeActivity {
    /**
     * Set by focusElevationPoint to the caller's animate flag.
     */
    public boolean scrollEnabled = true;
    /**
     * Guards concurrent work. It is not read in the code shown.
     */
    public final AtomicBoolean busyFlag = new AtomicBoolean();
    public final Object lock = new Object();
    /**
     * Maps each track point to its chart entry in insertion order. buildElevationEntries clears
     * and refills it, and the highlight and focus methods look entries up by point.
     */
    public final LinkedHashMap elevationEntries = new LinkedHashMap<>();
    /**
     * Maps each track point to the closed-circle marker drawn for it.
     */
    public final HashMap elevationMarkers = new HashMap<>();
    /**
     * Maps each track-marker model to its Google Maps Marker, so info windows can be hidden and
     * markers removed on destroy.
     */
    public final HashMap trackMarkers = new HashMap<>();
    /**
     * False only while focusElevationPoint is setting a highlight on the chart itself.
     */
    public boolean highlighting = true;
    /**
     * The most recently added track marker. hideInfoWindows sets it back to null.
     */
    public Marker infoMarker;
    public FloatingActionButton zoomFab;
    public LatLng lastLatLng;
    public boolean initialised;
    public boolean loaded;
    public TrackFileStore prefsStore;
    public ScaleHelper scaleHelper;
    public UiHelper tinter;
    public MapState trackManager;
    public FileStorage2 dialogHelper;
    public ValueHolder distanceCalculator;
    public AreaRepository toaster;
    public MarkerListener markerListener;
    public MaxAdViewPresenter maxAdViewPresenter;
    public AppServices busRegistrar;
    public AreaRepository featureFlags;
    public DialogHelper dialogManager;
    public BillingManager billingManager;
    public MapHelper mapStyler;
    public MapDataManager mapDataManager;
    public CompassView_ compassView;
    public ImageView compassImage;
    public MapTileProvider satelliteTiles;
    public MapTileProvider topoTiles;
    /** The tile overlays added to the map, so the layer can be swapped. */
    public final ArrayList tileOverlays = new ArrayList<>();
    public boolean satelliteMode;
    public ImageView layersButton;
    public MapOverlay mapOverlay;
    /**
     * Start and end of the range picked on the track. Both must be set before the selection
     * polylines are drawn.
     */
    public LatLngEle selectedStart;
    public LatLngEle selectedEnd;
    public UiHelper tinter2;
    public LineChart elevationChart;
    public TextView titleView;
    public TextView distanceLabel;
    public TextView climbLabel;
    public View offlineBanner;
    public View errorPanel;
    public View progressPanel;
    public View rootView;
    public EditText nameField;
    public View mapContainer;
    public ArrayList trackPoints;
    /**
     * Polylines that mark the selected range. They are removed and replaced on every reset.
     */
    public ArrayList selectedPolylines;
    /**
     * One polyline per track segment, replaced on every call to drawTrackPolylines.
     */
    public ArrayList routePolylines;
    public File exportFile;
    public boolean updatePending;
    /**
     * A Boolean object, so setupViews treats null the same as false.
     */
    public Boolean showGrid;
    public FloatingActionButton locateFab;
    /**
     * Set elsewhere. Any TrackEventType clears it, and while it is true confirmExit does nothing.
     */
    public boolean busy;
    /**
     * Pending state of the locate button, shown by its tint.
     */
    public boolean rangeToggled;
    /**
     * Whether range-highlight mode is on. toggleHighlightMode flips it.
     */
    public boolean rangeActive;
    public ConnectivityReceiver connectivityReceiver;
    public Float maxElevation;
    public SupportMapFragment mapFragment;
    public MapTarget keyState;
    public FloatingActionButton toggleFab;
    public Float minElevation;
    public MapHelper mapRenderer;
    public CameraHelper iconFactory;

    @Override
    public final View getContentView() {
        return rootView;
    }

    /**
     * Only the fill shows: the line width is zero, circles are off, and the highlight shares the
     * primary colour. Values are formatted by ChartValueFormatter(0).
     */
    public final LineDataSet createElevationDataSet(ArrayList elevationData) {
        LineDataSet dataSet = new LineDataSet(elevationData, "elevation");
        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(getDrawable(R.drawable.elevation_fill));
        dataSet.setColor(getColor(R.color.primary));
        dataSet.setHighLightColor(getColor(R.color.primary));
        dataSet.setDrawCircles(false);
        dataSet.setLineWidth(0f);
        dataSet.setValueFormatter(new ChartValueFormatter(0));
        return dataSet;
    }

    /**
     * Resets the list of polylines that are selected on the map.
     * The current polylines are removed, and
     * the list is filled according to the currently selected
     * start and end latLngEles.
     */
    public final void resetSelectionPolylines() {
        // If either end is missing, the method returns before touching anything, so the existing
        // selection polylines stay on the map.
        if (selectedEnd == null || selectedStart == null) {
            return;
        }
        if (selectedPolylines != null) {
            for (Object polyline : selectedPolylines) {
                ((Polyline) polyline).remove();
            }
        }
        // A new empty list replaces the old one even when nothing will be drawn.
        selectedPolylines = new ArrayList<>();
        // When start equals end, the range is empty. The list stays empty and the map is not asked
        // to redraw.
        if (!selectedEnd.equals(selectedStart)) {
            mapFragment.getMapAsync(new TrackMapCallback(this, 7));
        }
    }

    public abstract void handleEvent(TrackEvent event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrackEvent(TrackEventType event) {
        // Cleared for every event, including the ones the switch ignores.
        busy = false;
        // The switch uses the enum's ordinal, so reordering the TrackEventType constants changes
        // which branch runs.
        switch (event.ordinal()) {
            case 1:
                titleView.setText(R.string.track_loaded);
                return;
            case 2:
                toaster.showToast(R.string.track_loaded_error, 1);
                return;
            case 8:
                trackManager.clear();
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Subscribers do not see the offline banner. Everyone else gets the progress panel hidden
        // and bound to the ad presenter, and onAdvertisingEvent shows it later.
        if (billingManager.isSubscribed()) {
            offlineBanner.setVisibility(View.GONE);
        } else {
            progressPanel.setVisibility(View.INVISIBLE);
            maxAdViewPresenter.bindView(progressPanel);
        }
        // This registration pairs with the unregister call in onStop. Android throws
        // IllegalArgumentException when a receiver that is not registered gets unregistered, so
        // the two calls must stay in matching lifecycle methods.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public final void onStop() {
        super.onStop();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from AppServices, then removes every map marker. The marker
        // maps themselves are not cleared.
        AppServices.unregister(this);
        for (Marker m : (Collection<Marker>) elevationMarkers.values()) {
            m.remove();
        }
        for (Marker m : (Collection<Marker>) trackMarkers.values()) {
            m.remove();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys zoom the map when the preference is enabled.
        if (featureFlags.getBoolean(R.string.volume_zoom, false)) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                // The pinned flag is set before the zoom request, so the asynchronous callback
                // sees it.
                keyState.pinned = true;
                mapFragment.getMapAsync(new TrackMapCallback(this, 4));
                // Returning true consumes the key, so the system volume does not change while
                // volume zoom is enabled.
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                keyState.pinned = true;
                mapFragment.getMapAsync(new TrackMapCallback(this, 8));
                return true;
            }
        }
        // Other keys, or volume keys with the preference off, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    public final ArrayList buildElevationEntries(ArrayList routePoints) {
        // Cleared first so that no entry from an earlier build is left in the map.
        elevationEntries.clear();

        ArrayList entries = new ArrayList<>();
        LatLngEle previousPoint = null;
        double cumulativeDistance = 0.0D;
        double totalElevation = 0.0D;
        double totalDescent = 0.0D;

        // previousPoint carries over between groups, so the first point of a group is measured
        // from the last point of the group before it. The distance keeps adding up across the
        // groups.
        for (Object pointsGroup : routePoints) {
            for (LatLngEle point : (List<LatLngEle>) pointsGroup) {
                // previousPoint is null for the very first point.
                double segmentValue = ValueHolder.distanceWithElevation(previousPoint, point, true);
                boolean isImperial = featureFlags.getBoolean(R.string.pref_key_miles_as_units, false);
                // Turns metres into kilometres or miles. For example, a 2500 m segment gives 2.5
                // km or about 1.553 mi.
                double segmentDistance = segmentValue / (isImperial ? 1609.34D : 1000.0D);
                cumulativeDistance += segmentDistance;

                double elevationMeters;
                // A point with no elevation is plotted at 0.
                if (point.getElevation() == null) {
                    elevationMeters = 0.0D;
                } else {
                    elevationMeters = point.getElevation().doubleValue();
                }

                double elevationValue = elevationMeters;
                // Converts only the plotted value to feet, using a separate preference from the
                // distance unit. For example, 100 m is plotted as 328.084 ft.
                if (featureFlags.getBoolean(R.string.preference_imperial_units, false)) {
                    elevationValue = elevationMeters * 3.28084D;
                }

                BaseEntry entry = new BarEntry((float) cumulativeDistance, (float) elevationValue);
                entry.setData(point);
                entries.add(entry);
                // An entry is added to the map for every point. If a point is repeated, the later
                // entry replaces the earlier one.
                elevationEntries.put(point, entry);

                // Ascent and descent are counted only between two points that both have an
                // elevation, and always in metres. For example, 100→130 adds 30 to the ascent and
                // 130→120 adds −10 to the descent, so the descent total is negative or zero.
                if (previousPoint != null && previousPoint.getElevation() != null
                        && point.getElevation() != null) {
                    double delta = elevationMeters - previousPoint.getElevation().doubleValue();
                    totalElevation += Math.max(delta, 0.0D);
                    totalDescent += Math.min(0.0D, delta);
                }

                previousPoint = point;
            }
        }

        int entryCount = entries.size();
        EditTrackActivity_ activity = (EditTrackActivity_) this;
        // The totals and the entry count are sent to the main thread through an
        // ElevationStatsEvent.
        MainThreadPoster.postOnMainThread(new ElevationStatsEvent(activity, cumulativeDistance, totalElevation, totalDescent, entryCount));

        return entries;
    }

    public final void hideInfoWindows() {
        for (Object o : trackMarkers.values()) {
            Marker m = (Marker) o;
            if (m.isInfoWindowShown()) {
                m.hideInfoWindow();
            }
        }
        // The field is cleared even when no info window was open.
        infoMarker = null;
    }

    public final void addElevationMarker(GoogleMap map, LatLngEle point) {
        // Drawn on top of everything at maximum z-index, with a white-tinted icon centred on the
        // point.
        Marker marker = map.addMarker(new MarkerOptions().zIndex(Float.MAX_VALUE)
                .position(point.getLatLng())
                .icon(iconFactory.createIcon(1.0f, R.drawable.marker_closed, android.R.color.white))
                .anchor(0.5f, 0.5f));
        // The tag keeps the track point, so marker handlers can get it back.
        marker.setTag(point);
        elevationMarkers.put(point, marker);
    }

    public final void addTrackMarker(GoogleMap map, nz.co.lanmefen.topo.marker.model.Marker marker) {
        // Each call replaces infoMarker with the marker just added.
        infoMarker = map.addMarker(new MarkerOptions().zIndex(Float.MAX_VALUE).title(marker.getName())
                .position(new LatLng(marker.getLatitude(), marker.getLongitude()))
                .icon(iconFactory.createIcon(1.2f, R.drawable.marker_track, R.color.accent))
                .alpha(0.8f));
        // The tag keeps the model marker, which is also the key in trackMarkers.
        infoMarker.setTag(marker);
        trackMarkers.put(marker, infoMarker);
    }

    public final void highlightSelectedEntries() {
        ArrayList highlights = new ArrayList<>();
        // Either end may have no entry, for example when it is unset or not in the chart data.
        // Each end is highlighted only if an entry exists.
        Entry startEntry = (Entry) elevationEntries.get(selectedStart);
        if (startEntry != null) {
            highlights.add(new Highlight(startEntry.getX(), startEntry.getY(), 0));
        }
        Entry endEntry = (Entry) elevationEntries.get(selectedEnd);
        if (endEntry != null) {
            highlights.add(new Highlight(endEntry.getX(), endEntry.getY(), 0));
        }
        if (highlights.isEmpty()) {
            // When neither end has an entry, passing null clears all chart highlights.
            elevationChart.highlightValues(null);
        } else {
            elevationChart.highlightValues((Highlight[]) highlights.toArray(new Highlight[0]));
        }
    }

    public final void focusElevationPoint(LatLngEle point, boolean animate) {
        Entry entry = (Entry) elevationEntries.get(point);
        if (entry != null) {
            // Nothing changes when the point has no chart entry.
            scrollEnabled = animate;
            highlighting = false;
            elevationChart.highlightValue(entry.getX(), 0);
            highlighting = true;
            // Centres the chart on the entry over 300 ms, measured against the left axis.
            elevationChart.centerViewToAnimated(entry.getX(), entry.getY(), YAxis.AxisDependency.LEFT, 300L);
        }
    }

    public final void toggleHighlightMode() {
        rangeActive = !rangeActive;
        // Turning the mode on only tints the button in the primary colour. Turning it off also
        // clears the polylines, both ends and the chart highlight.
        if (rangeActive) {
            tinter.tintDrawables(R.color.primary, toggleFab.getDrawable());
            return;
        }
        tinter.tintDrawables(R.color.accent, toggleFab.getDrawable());
        if (selectedPolylines != null) {
            for (Object polyline : selectedPolylines) {
                ((Polyline) polyline).remove();
            }
            selectedPolylines = null;
        }
        selectedStart = null;
        selectedEnd = null;
        elevationChart.highlightValue(null);
    }

    public final void drawTrackPolylines(GoogleMap map) {
        // Old route polylines are removed from the map before new ones are drawn, so a redraw does
        // not stack copies.
        if (routePolylines != null) {
            for (Object polyline : routePolylines) {
                ((Polyline) polyline).remove();
            }
        }

        routePolylines = new ArrayList<>();
        ArrayList segments = trackManager.getSegments();
        for (Object segment : segments) {
            // Each segment gets a 5 dp dark-primary line at maximum z-index, one polyline per
            // segment.
            PolylineOptions options = new PolylineOptions().color(getColor(R.color.primary_dark))
                    .width(tinter.dpToPx(5))
                    .zIndex(Float.MAX_VALUE);
            for (LatLngEle point : (List<LatLngEle>) segment) {
                options.add(point.getLatLng());
            }
            routePolylines.add(map.addPolyline(options));
        }
    }

    /** The controls' first state: the FABs in their idle tint, the grid as the "activate" extra asks. */
    public final void setupViews() {
        // Each view is null-checked, so this can run before every view is bound.
        if (toggleFab != null) {
            tinter.tintDrawables(R.color.accent, toggleFab.getDrawable());
        }
        if (locateFab != null) {
            tinter.tintDrawables(R.color.accent, locateFab.getDrawable());
        }
        if (mapOverlay != null) {
            mapOverlay.setVisibility(showGrid != null && showGrid ? View.VISIBLE : View.GONE);
        }
    }

    public final void confirmExit() {
        // Nothing happens while busy or before the track manager is ready.
        if (busy) {
            return;
        }
        if (!trackManager.isReady()) {
            return;
        } else {
            // Unsaved edits, shown by a non-empty undo stack, bring up the save dialog. With no
            // edits, the track is cleared and the screen closes.
            boolean undoEmpty = trackManager.undoStack.isEmpty();
            if (!undoEmpty) {
                dialogManager.showDialog(this, R.string.save_track_title, R.string.save_track_message,
                        new ExitDialogCallback(0, this));
            } else {
                trackManager.clear();
                finish();
                return;
            }
        }
    }

    public final void toggleRangeSelection() {
        // toggleHighlightMode turns the range mode off and clears selectedStart. selectedStart is
        // saved first and put back afterwards, so the start point survives. rangeToggled is then
        // forced off.
        if (rangeActive) {
            LatLngEle latLng = selectedStart;
            toggleHighlightMode();
            selectedStart = latLng;
            rangeToggled = false;
        } else {
            rangeToggled = !rangeToggled;
        }

        // The locate button tint follows rangeToggled: primary when on, accent when off.
        if (rangeToggled) {
            tinter.tintDrawables(R.color.primary, locateFab.getDrawable());
        } else {
            tinter.tintDrawables(R.color.accent, locateFab.getDrawable());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdvertisingEvent(AdState state) {
        // This also switches on the ordinal. Only ordinal 2 shows the progress panel and hides the
        // error panel.
        switch (state.ordinal()) {
            case 2:
                progressPanel.setVisibility(View.VISIBLE);
                errorPanel.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
