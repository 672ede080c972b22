/*
 * Draws an elevation profile of the loaded routes in an MPAndroidChart line chart and links it to
 * a Google map. updateChart turns each route point into a chart entry whose x is cumulative
 * distance and y is altitude, and keeps entryToPoint as the ordered link back to map coordinates;
 * findNearestEntry, highlightNearest, onLocation and updatePolyline all work from that map. Up to
 * two chosen entries mark a segment that updatePolyline draws on the map and updateInfoText
 * summarises. The busy flag and pendingReset pass a reset between clearTrack and updateChart, and
 * the casts require the concrete class to be GraphView_.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import nz.co.lanmefen.topo.R;
import nz.co.lanmefen.topo.track.model.LatLngEle;
import nz.co.lanmefen.topo.view.GraphView_;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class TrackElevationView extends RelativeLayout {
    public ValueHolder geoUtils;
    public AreaRepository prefs;
    public UiHelper formatter;
    public TrackFileStore unitsHelper;
    public MapDataManager trackStore;
    public AppServices trackCleaner;
    public UiHelper dimens;
    public CameraHelper mapHelper;
    /**
     * Insertion order follows route order from updateChart, which updatePolyline relies on to walk
     * between the two chosen entries; writes and findNearestEntry lock this map because onLocation
     * searches it on a background thread.
     */
    public final LinkedHashMap<Entry, LatLngEle> entryToPoint = new LinkedHashMap<>();
    public final HashMap<Entry, nz.co.lanmefen.topo.marker.model.Marker> markerByEntry = new HashMap<>();
    public GoogleMap map;
    /**
     * Key of the form "x:y" with six decimals each; updateChart compares it with every rebuilt
     * entry to restore startEntry.
     */
    public String highlightStartKey;
    public Entry startEntry;
    /**
     * Same as highlightStartKey, but restores endEntry.
     */
    public String highlightEndKey;
    public Entry endEntry;
    public boolean hasElevation;
    /**
     * Sum of negative elevation steps, so it is zero or negative; it uses getElevation values, not
     * the feet-converted altitude.
     */
    public double totalDescent;
    public double totalAscent;
    public LocationTracker locationSource;
    public boolean paused;
    public boolean pendingReset;
    /** A one-shot request to centre the chart on the next location entry (SerialTask kind 5). */
    public boolean recenterNext;
    public final AtomicBoolean updating = new AtomicBoolean();
    /**
     * True makes updateChart defer its rebuild, highlightNearest only acts while it is true, and
     * clearTrack resets only when it can flip it from true to false.
     */
    public final AtomicBoolean busy = new AtomicBoolean();
    public double totalDistance;
    public AreaRepository settings;
    public Polyline routePolyline;
    public Marker endMarker;
    public Marker startMarker;
    public LineChart chart;
    public TextView infoText;

    public TrackElevationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the location data set: a single circle at the entry nearest the last known location,
     * left empty when there is no location or that entry is 100 metres or more away.
     */
    private LineDataSet getLocationDataSet() {
        LineDataSet locationSeset = new LineDataSet(new ArrayList<>(), "location");
        // Transparent line so only the circle shows.
        locationSeset.setColor(Color.TRANSPARENT);
        locationSeset.setCircleColor(getContext().getColor(R.color.colorLocation));
        locationSeset.setHighLightColor(getContext().getColor(R.color.colorLocation));
        locationSeset.setValueFormatter(new ChartValueFormatter(3));
        Location location = locationSource.getLastLocation();
        if (location != null) {
            Pair<Entry, Double> nearest = findNearestEntry(new LatLng(location.getLatitude(), location.getLongitude()));
            if (nearest.second < 100) {
                locationSeset.addEntry(nearest.first);
            }
        }
        return locationSeset;
    }

    public View findChildView(int id) {
        return findViewById(id);
    }

    public void updateChart(GoogleMap map, String highlightLocation) {
        // While busy, the whole rebuild is reposted to the chart's message queue through
        // DeferredTask instead of running now.
        if (busy.get()) {
            chart.post(new DeferredTask(24, (GraphView_) this, map));
            return;
        }
        busy.set(false);
        GraphView_ view = (GraphView_) this;
        chart.post(new SwitchedRunnable(9, view));
        List<List<LatLngEle>> multiTrack = unitsHelper.getRoutes();
        hasElevation = false;
        // Totals restart on every rebuild; the highlight entries are matched again inside the
        // loop.
        totalDescent = totalAscent = totalDistance = 0;
        // lastPoint is not reset between routes, so the gap from one route's last point to the
        // next route's first point is added to totalDistance.
        LatLngEle lastPoint = null;
        ArrayList<Entry> entries = new ArrayList<>();
        for (List<LatLngEle> track : multiTrack) {
            for (LatLngEle point : track) {
                // Metres divided by 1609.34 or 1000 gives miles or kilometres, so x is cumulative
                // distance in the chosen unit; e.g. a 2500 m step adds 2.5 when using kilometres.
                double dist = geoUtils.distanceWithElevation(lastPoint, point, true) / (prefs.getBoolean(R.string.pref_key_miles_as_units, false) ? 1609.34 : 1000.0);
                totalDistance += dist;
                double altitude = 0;
                // A point without elevation is plotted at 0 and does not set hasElevation.
                if (point.getElevation() != null) {
                    altitude = point.getElevation();
                    hasElevation = true;
                }
                // Feet conversion is driven by a different preference from the distance unit; e.g.
                // an elevation of 100 becomes 328.084.
                if (prefs.getBoolean(R.string.preference_imperial_units, false)) { // imperial
                    altitude *= 3.28084;
                }
                final BarEntry barEntry = new BarEntry((float) totalDistance, (float) altitude);
                entries.add(barEntry);
                synchronized (entryToPoint) {
                    entryToPoint.put(barEntry, point);
                }
                // Both neighbours need an elevation; e.g. elevations 100, 120, 110 give
                // totalAscent 20 and totalDescent -10.
                if (lastPoint != null && lastPoint.getElevation() != null && point.getElevation() != null) {
                    totalAscent += Math.max(point.getElevation() - lastPoint.getElevation(), 0);
                    totalDescent += Math.min(0, point.getElevation() - lastPoint.getElevation());
                }
                // Locale.ENGLISH keeps '.' as the decimal mark so keys match on every device
                // locale; e.g. x 1.25 and y 300 give "1.250000:300.000000".
                final String id = String.format(Locale.ENGLISH, "%.6f:%.6f", barEntry.getX(), barEntry.getY());
                if (id.equals(highlightStartKey)) {
                    startEntry = barEntry;
                }
                if (id.equals(highlightEndKey)) {
                    endEntry = barEntry;
                }
                lastPoint = point;
            }
        }
        // With no points, a RunnableTask with null data and no highlight is posted and no data
        // sets are built.
        if (entries.isEmpty()) {
            MainThreadPoster.postOnMainThread(new RunnableTask(view, map, null, null, 0));
            return;
        }
        List<nz.co.lanmefen.topo.marker.model.Marker> markerData = unitsHelper.getTracks();
        LineDataSet dataSet = new LineDataSet(entries, "elevation");
        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(getContext().getDrawable(R.drawable.chart_background));
        dataSet.setColor(getContext().getColor(R.color.colorPrimaryDark));
        dataSet.setHighLightColor(getContext().getColor(R.color.colorPrimaryDark));
        dataSet.setDrawCircles(false);
        // Zero line width with filling on shows the profile as a filled area only.
        dataSet.setLineWidth(0);
        dataSet.setValueFormatter(new ChartValueFormatter(1));

        HashMap<nz.co.lanmefen.topo.marker.model.Marker, Pair<Entry, Double>> markerToNearest = new HashMap<>();
        // For each marker, keeps the entry with the smallest distance over all entries, which
        // takes entries times markers distance calls.
        if (!markerData.isEmpty()) {
            for (Map.Entry<Entry, LatLngEle> entry : entryToPoint.entrySet()) {
                for (nz.co.lanmefen.topo.marker.model.Marker marker : markerData) {
                    Double distance = geoUtils.distanceMeters(new LatLng(marker.getLatitude(), marker.getLongitude()), entry.getValue().getLatLng());
                    Pair<Entry, Double> markerEntry = markerToNearest.get(marker);
                    if (markerEntry == null || markerEntry.second > distance) {
                        markerToNearest.put(marker, new Pair<>(entry.getKey(), distance));
                    }
                }
            }
        }
        final ArrayList<Entry> markers = new ArrayList<>();
        for (nz.co.lanmefen.topo.marker.model.Marker marker : markerData) {
            Pair<Entry, Double> markerEntry = markerToNearest.get(marker);
            // Markers 100 metres or more from the route stay off the chart; markerByEntry lets
            // updateInfoText show the name of a marker at startEntry.
            if (markerEntry != null && markerEntry.second < 100) {
                markers.add(markerEntry.first);
                markerByEntry.put(markerEntry.first, marker);
            }
        }
        final LineDataSet markerSet;
        // Sorted by x because the chart's entry lookups expect ascending x.
        Collections.sort(markers, Comparator.comparingDouble(o -> o.getX()));
        markerSet = new LineDataSet(markers, "markers");
        markerSet.setColor(Color.TRANSPARENT);
        markerSet.setCircleColor(getContext().getColor(R.color.colorPrimaryDark));
        markerSet.setHighlightEnabled(false);
        markerSet.setValueFormatter(new ChartValueFormatter(2));
        LineDataSet locationSeset = getLocationDataSet();
        // Data set order is fixed as 0 elevation, 1 markers, 2 location; updateInfoText and
        // onLocationEvent read sets by these indexes.
        final LineData data = new LineData(dataSet, markerSet, locationSeset);

        // A clear that clearTrack could not run earlier happens here: busy is set so its
        // compareAndSet succeeds, and the freshly built data is discarded.
        if (pendingReset) {
            busy.set(true);
            clearTrack();
            return;
        }
        // The finished data and the highlight location are handed to RunnableTask on the main
        // thread.
        MainThreadPoster.postOnMainThread(new RunnableTask(view, map, data, highlightLocation, 0));
    }

    public abstract void refreshControls();

    /**
     * Linear scan under the entryToPoint lock; with no entries it returns a null entry and
     * Double.MAX_VALUE, which fails every "less than 100" check made by callers.
     */
    public final Pair<Entry, Double> findNearestEntry(LatLng point) {
        double shortestDistance = Double.MAX_VALUE;
        Entry lastEntry = null;
        synchronized (entryToPoint) {
            for (Map.Entry<Entry, LatLngEle> entry : entryToPoint.entrySet()) {
                double distance = geoUtils.distanceMeters(point, entry.getValue().getLatLng());
                if (lastEntry == null || distance < shortestDistance) {
                    shortestDistance = distance;
                    lastEntry = entry.getKey();
                }
            }
        }
        return new Pair<>(lastEntry, shortestDistance);
    }

    public final void highlightNearest(LatLng markerPoint) {
        if (!entryToPoint.isEmpty() && busy.get()) {
            final Pair<Entry, Double> nearest = findNearestEntry(markerPoint);
            Entry nearestEntry = nearest.first;
            double snapDistance;
            float currentZoom = map.getCameraPosition().zoom;
            // The snap radius grows as the map zooms out: below zoom 17 it is 100 metres per whole
            // level under 17 (zoom 14.6 gives 300), otherwise 10 per level below max zoom plus one
            // (max 21, zoom 18 gives 40).
            if (currentZoom < 17) {
                snapDistance = (17f - Math.floor(currentZoom)) * 100;
            } else {
                snapDistance = (map.getMaxZoomLevel() + 1 - currentZoom) * 10;
            }
            final double threshold = snapDistance;
            if (nearest.second < threshold) {
                chart.highlightValue(nearestEntry.getX(), 0);
                chart.centerViewToAnimated(nearestEntry.getX(), nearestEntry.getY(), YAxis.AxisDependency.LEFT, 300);
                updateInfoText();
            } else if (prefs.getBoolean(R.string.pref_key_auto_center_map, false)) {
                mapHelper.resetCamera(map);
            }
        }
    }

    public final void updatePolyline() {
        // Highlights are rebuilt from whichever endpoints exist; passing null clears any earlier
        // highlight.
        final ArrayList<Highlight> highlights = new ArrayList<>();
        if (endEntry != null) {
            highlights.add(new Highlight(endEntry.getX(), endEntry.getY(), 0));
        }
        if (startEntry != null) {
            highlights.add(new Highlight(startEntry.getX(), startEntry.getY(), 0));
        }
        if (highlights.isEmpty()) {
            chart.highlightValues(null);
        } else {
            chart.highlightValues(highlights.toArray(new Highlight[0]));
        }
        if (startEntry == null || endEntry == null) {
            return; // not ready
        }
        // Orders the two chosen entries by x so the walk below always runs forward along the
        // route.
        Entry start = startEntry.getX() > endEntry.getX() ? endEntry : startEntry;
        Entry end = startEntry == start ? endEntry : startEntry;
        final ArrayList<LatLng> points = new ArrayList<>();
        for (Map.Entry<Entry, LatLngEle> entry : entryToPoint.entrySet()) {
            // Identity comparison works because startEntry and endEntry are the same objects used
            // as keys; collecting starts at start and stops after end, both included, so equal
            // endpoints yield one point.
            if (points.size() > 0 || entry.getKey() == start) {
                points.add(entry.getValue().getLatLng());
            }
            if (entry.getKey() == end) {
                break;
            }
        }
        final PolylineOptions options = new PolylineOptions().color(getContext().getColor(R.color.selectedPoint))
                .width(dimens.dpToPx(6))
                .zIndex(Float.POSITIVE_INFINITY).addAll(points);
        // The new polyline is added before the old one is removed, and an infinite zIndex draws it
        // above other map shapes.
        Polyline oldTrack = routePolyline;

        routePolyline = map.addPolyline(options);
        if (oldTrack != null) {
            oldTrack.remove();
        }
    }

    public int getTrackPointCount() {
        // An endEntry with no startEntry counts as 0.
        if (startEntry == null) {
            return 0;
        } else if (endEntry == null) {
            return 1;
        } else {
            return 2;
        }
    }

    public boolean trackPointControl;

    public void setTrackPointControl(boolean trackPointControl) {
        // Once both points are chosen the flag is forced off and the controls refreshed, whatever
        // value was requested.
        if (getTrackPointCount() == 2) {
            refreshControls();
            this.trackPointControl = false;
        } else {
            this.trackPointControl = trackPointControl;
        }
    }

    public final void clearTrack() {
        // Succeeds only while busy is true; otherwise pendingReset is set and updateChart performs
        // the clear after its next rebuild.
        if (busy.compareAndSet(true, false)) { // busy to idle
            busy.set(false);
            trackCleaner.unregister(this);
            chart.clear();
            markerByEntry.clear();
            synchronized (entryToPoint) {
                entryToPoint.clear();
            }
            // With map nulled, highlightNearest and updatePolyline need a new map before they run
            // again.
            map = null;
            refreshControls();
            pendingReset = false;
        } else {
            pendingReset = true;
        }
    }

    public final void updateInfoText() {
        if (startEntry == null) {
            return;
        }
        nz.co.lanmefen.topo.marker.model.Marker marker = markerByEntry.get(startEntry);
        // Indexes 0 and 2 are the elevation and location sets built by updateChart, so chart data
        // must already be set.
        final LineDataSet dataSet = (LineDataSet) chart.getData().getDataSetByIndex(0);
        final LineDataSet locationSet = (LineDataSet) chart.getData().getDataSetByIndex(2);
        String distDetails;
        if (endEntry != null) {
            // x values are miles or kilometres, so the difference is turned back into metres for
            // formatDistance; e.g. entries at 2.5 and 1.0 km give 1500.
            double distance = Math.abs(startEntry.getX() - endEntry.getX());
            distance = prefs.getBoolean(R.string.pref_key_miles_as_units, false) ? distance * 1609.34 : distance * 1000;
            distDetails = formatter.formatDistance(distance);
            Pair<Double, Double> altDetails = geoUtils.getAscentDescent(dataSet, endEntry, startEntry);
            String ascent = formatter.formatDistanceRes(altDetails.first, R.string.elevation_m, R.string.elevation);
            String descent = formatter.formatDistanceRes(altDetails.second, R.string.elevation_m, R.string.elevation);
            // An optional marker name, then distance, ascent and descent each behind a triangle
            // symbol.
            String newInfoText = String.format(Locale.ENGLISH, "%s(\u25b7 %s; \u25b3 %s; \u25bd %s)", marker != null ? marker.getName() + " " : "", distDetails, ascent, descent);
            infoText.setText(newInfoText);
            return;
        } else if (locationSet.getEntryCount() > 0) {
            final Entry lastEntry = locationSet.getEntryForIndex(0);
            double distance = Math.abs(startEntry.getX() - lastEntry.getX());
            distance = prefs.getBoolean(R.string.pref_key_miles_as_units, false) ? distance * 1609.34 : distance * 1000;
            distDetails = formatter.formatDistance(distance);
            Pair<Double, Double> altDetails = geoUtils.getAscentDescent(dataSet, lastEntry, startEntry);
            String ascent = formatter.formatDistanceRes(altDetails.first, R.string.elevation_m, R.string.elevation);
            String descent = formatter.formatDistanceRes(altDetails.second, R.string.elevation_m, R.string.elevation);
            String newInfoText = String.format(Locale.ENGLISH, "%s(\u25cf \u25b7 %s; \u25b3 %s; \u25bd %s)", marker != null ? marker.getName() + " " : "", distDetails, ascent, descent);
            // The first dot found gets the location colour; the opening "(" before it keeps its
            // index above 0.
            int i = newInfoText.indexOf('\u25cf');
            if (i > 0) {
                final SpannableString spannable = new SpannableString(newInfoText);
                spannable.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.colorLocation)), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                infoText.setText(spannable);
                return;
            }
            infoText.setText(newInfoText);
            return;
        }
        // No second point and no location: shows just the marker name, or clears the text when no
        // marker sits at startEntry.
        infoText.setText(marker == null ? null : marker.getName());
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLocation(Location location) {
        final Pair<Entry, Double> nearest = findNearestEntry(new LatLng(location.getLatitude(), location.getLongitude()));
        if (nearest.second < 100) {
            MainThreadPoster.postOnMainThread(new SerialTask(5, (GraphView_) this, nearest.first));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEventType locationEventType) {
        // Branches on the enum ordinal, so reordering LocationEventType changes behaviour; any
        // other ordinal does nothing.
        switch (locationEventType.ordinal()) {
            case 1:
                // Ordinal 1 drops the location circle from data set 2 and refreshes the info text
                // without it.
                chart.getData().getDataSetByIndex(2).removeFirst();
                chart.invalidate();
                updateInfoText();
                break;
            case 0:
                paused = true;
                break;
        }


    }
}
