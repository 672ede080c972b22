/*
 * Base activity that shows a recorded track as an elevation chart and a map line, and starts a
 * snapshot download for it. Subclasses load the track through reloadTrack and onTrackLoaded.
 * buildEntries turns the track's segments of LatLngEle points into chart entries while totalling
 * distance, ascent, descent and moving time. buildEntries also fills entryPoints, which ties each
 * chart entry to its point and links chart and map: map taps look up the nearest entry, markers
 * are snapped to entries, and updateHighlights draws the map range between two highlighted
 * entries. resetTrack clears this state before a reload.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import nz.co.lanmefen.topo.snapshot.Snapshot;
import nz.co.lanmefen.topo.snapshot.SnapshotService_;
import nz.co.lanmefen.topo.track.model.LatLngEle;
import nz.co.lanmefen.topo.view.CompassView_;

public abstract class TrackSnapshotActivity extends BaseEdgeToEdgeActivity {
    // layout
    public TextView statusText;

    public TextView distanceText;
    public TextView elevationText;
    public TextView speedText;
    public TextView ascentText;
    public TextView descentText;
    public TextView durationText;

    public View mapContainer;

    public ImageView startIcon;
    public ImageView endIcon;
    public LineChart chart;
    public View chartContainer;

    public SupportMapFragment mapFragment;

    public View rootView;

    public FileStorage2 prefs;

    public AreaRepository settings;

    public AreaRepository messenger;

    public CameraHelper mapHelper;

    public UiHelper uiHelper;

    public UiHelper dimens;

    public MapDataManager coordinateHelper;

    public ScaleHelper scaleHelper;

    public MapHelper mapTools;

    public CompassView_ compassView;

    public DistanceMarkerOverlay trackStore;

    public SnackbarManager trackRecorder;

    public ActivityScope permissions;

    public MapTileProvider layerA;

    public MapTileProvider layerB;

    /** True while the map shows layerB instead of layerA. */
    public boolean useLayerB;

    /**
     * While true, a selection with no range start is first handed to chartGestures, which
     * highlights it on the elevation data set; the listener then handles it in full.
     */
    public boolean handleSelection = true;

    /**
     * Supplies straight distances in meters (distanceMeters) and point-to-point distances taking a
     * flag (distanceWithElevation); both feed buildEntries and the nearest-entry searches.
     */
    public ValueHolder distanceCalculator;

    public TrackFileStore settingsHelper;

    public Date startTime;

    public Date endTime;

    /**
     * Sum of time gaps between consecutive points in a segment whose speed exceeded 0.5 km/h.
     */
    public long movingTimeMs;

    public double totalDistance;
    public double totalAscent;
    public double totalDescent;

    /**
     * Starts at Double.MAX_VALUE so the first elevation seen always becomes the minimum; if no
     * points are built it stays there.
     */
    public double minElevation = java.lang.Double.MAX_VALUE;

    public boolean hasAltitudeFlag;
    public boolean hasAltitudeData;

    public File trackFile;
    public Snapshot snapshot;

    /**
     * Each pair holds a chart entry and the Highlight drawn for it. buildEntries fills
     * secondHighlight from firstSelectionKey and firstHighlight from secondSelectionKey.
     */
    public Pair firstHighlight;
    public Pair secondHighlight;

    // selection
    public String firstSelectionKey;

    public String secondSelectionKey;

    public final AtomicBoolean centerOnHighlight = new AtomicBoolean(true);

    public BarEntry maxEntry;

    public List pendingPoints;

    public Marker startMarker;
    public Marker endMarker;
    public Polyline trackLine;
    public TileOverlay tileOverlay;

    public final AtomicBoolean finished = new AtomicBoolean();

    public Entry selectedEntry;

    /**
     * Insertion order follows the track, and x grows along it, so updateHighlights can walk from
     * the start entry to the finish entry. findNearestEntry and updateHighlights read it under
     * lock.
     */
    public final LinkedHashMap entryPoints = new LinkedHashMap<>();
    /**
     * Filled by createMarkerDataSet with each marker's nearest entry, whatever the distance.
     */
    public final HashMap entryToMarker = new HashMap<>();
    public final HashMap markerCache = new HashMap<>();

    public boolean recording;

    public final AtomicBoolean busy = new AtomicBoolean();
    public final AtomicBoolean paused = new AtomicBoolean();
    public boolean started;

    public MarkerHolder chartGestures;

    public final Object lock = new Object();

    @Override
    public final View getContentView() {
        return rootView;
    }

    /**
     * Scans every entry and measures the straight distance in meters from the given point. Ties
     * keep the earlier entry because of the strict comparison. With no entries it returns (null,
     * Double.MAX_VALUE).
     */
    public final Pair findNearestEntry(final LatLng mapLatLng) {
        Entry minEntry = null;
        double minDistance = java.lang.Double.MAX_VALUE;

        synchronized (lock) {
            for (final Map.Entry entry : (Set<Map.Entry>) entryPoints.entrySet()) {
                final LatLngEle current = (LatLngEle) entry.getValue();

                final double distance = distanceCalculator.distanceMeters(mapLatLng, current.getLatLng());

                if (minEntry == null || distance < minDistance) {
                    minEntry = (Entry) entry.getKey();
                    minDistance = distance;
                }
            }
        }

        return new Pair<>(minEntry, minDistance);
    }

    public abstract void reloadTrack();

    public abstract void onTrackLoaded(final List results);

    /**
     * Splits the total into calendar units, e.g. 3,723,000 ms is 3723 s and gives "1h 2m 3s", and
     * 90,000,000 ms gives "1d 1h 0m 0s" because hours wrap at 24 once days are shown. Zero or
     * negative input returns the indeterminate string.
     */
    public final String formatDuration(long durationMs) {
        String output = "";

        if (durationMs <= 0) {
            return getString(R.string.isIndeterminate);
        }

        final long seconds = (durationMs / 1000) % 60;
        final long minutes = (((durationMs / 1000) / 60)) % 60;
        final long hours = (((durationMs / 1000) / 60) / 60) % 24;
        final long days = (((durationMs / 1000) / 60) / 60) / 24;

        if (days > 0) {
            output += days + "d ";
        }

        // hours and minutes are shown whenever the total reaches them, even when the remainder is zero
        if (((durationMs / 1000) / 60) / 60 > 0) {
            output += hours + "h ";
        }

        if ((durationMs / 1000) / 60 > 0) {
            output += minutes + "m ";
        }

        output += seconds + "s";

        return output;
    }

    /**
     * Resets all running totals and entryPoints, then walks each segment in order and makes one
     * BarEntry per point. Each entry has x = cumulative distance in the chosen unit and y =
     * elevation in the chosen unit. Returns the entries in track order.
     */
    public final ArrayList buildEntries(List lines) {
        hasAltitudeData = false;

        startTime = null;
        endTime = null;
        totalAscent = 0;
        totalDescent = 0;
        totalDistance = 0;
        movingTimeMs = 0;
        minElevation = java.lang.Double.MAX_VALUE;
        maxEntry = null;
        entryPoints.clear();

        double miles;
        long timeDelta;
        double speed;
        double elevation = 0;

        final ArrayList entryList = new ArrayList();

        // carried over between segments, so the gap between them counts toward distance and ascent
        LatLngEle lastGpx = null;

        for (final Iterator linesitr = lines.iterator(); linesitr.hasNext(); ) {
            // Reset per segment, so the time gap between segments never counts as moving time or
            // moves endTime.
            LatLngEle lastMoving = null;

            final List line = (List) linesitr.next();

            for (final Iterator itr = line.iterator(); itr.hasNext(); ) {
                final LatLngEle current = (LatLngEle) itr.next();

                // lastGpx is not reset per segment, so the jump from one segment's last point to
                // the next segment's first point is added to the distance.
                miles = distanceCalculator.distanceWithElevation(lastGpx, current, true);

                // Converts meters to miles or kilometres, e.g. 1609.34 m becomes 1.0 with miles on
                // and 1.60934 with it off. Distance and elevation units come from two separate
                // preferences.
                if (settings.getBoolean(R.string.pref_key_miles_as_units, false)) {
                    miles = miles / 1609.34;
                } else {
                    miles = miles / 1000;
                }

                totalDistance += miles;

                // A point without elevation is plotted at 0, which can also pull minElevation down
                // to 0.
                if (current.getElevation() != null) {
                    elevation = current.getElevation();
                    hasAltitudeData = true;
                } else {
                    elevation = 0;
                }

                // Meters to feet, e.g. 100 m becomes 328.084.
                if (settings.getBoolean(R.string.preference_imperial_units, false)) {
                    elevation = elevation * 3.28084;
                }

                final BarEntry barEntry = new BarEntry((float) totalDistance, (float) elevation);
                entryList.add(barEntry);

                // Ties keep the earlier entry as the maximum.
                if (maxEntry == null || barEntry.getY() > maxEntry.getY()) {
                    maxEntry = barEntry;
                }

                // Locale.ENGLISH keeps a '.' decimal separator on any device, e.g. x 1.5 and y 320
                // give "1.500000:320.000000".
                final String barEntryKey = String.format(Locale.ENGLISH, "%.6f:%.6f", barEntry.getX(),
                        barEntry.getY());

                // Uses the raw getElevation values, not the feet-converted ones, and only when
                // both points have elevation. totalDescent collects negatives, e.g. 120 → 115 adds
                // 0 to ascent and −5 to descent.
                if (lastGpx != null && lastGpx.getElevation() != null && current.getElevation() != null) {
                    totalAscent += java.lang.Math.max(current.getElevation() - lastGpx.getElevation(), 0.0);
                    totalDescent += java.lang.Math.min(0.0, current.getElevation() - lastGpx.getElevation());
                }

                if (elevation < minElevation) {
                    minElevation = elevation;
                }

                // If several entries share a key, the last one set wins.
                if (barEntryKey.equals(firstSelectionKey)) {
                    secondHighlight = Pair.create(barEntry, new Highlight(barEntry.getX(), barEntry.getY(), 0));
                }

                if (barEntryKey.equals(secondSelectionKey)) {
                    firstHighlight = Pair.create(barEntry, new Highlight(barEntry.getX(), barEntry.getY(), 0));
                }

                entryPoints.put(barEntry, current);

                // Rechecked on every point, so startTime becomes the first non-null datetime in
                // the track.
                if (startTime == null) {
                    startTime = current.getDatetime();
                }

                if (lastMoving != null
                        && lastMoving.getDatetime() != null
                        && current.getDatetime() != null) {
                    // Speed is meters per second times 3.6, in km/h. For example, 10 m in 5000 ms
                    // is 2 m/s, or 7.2 km/h, so 5000 ms is added. A zero time gap adds nothing:
                    // the quotient is infinite (adding 0 ms) or NaN (failing the test).
                    timeDelta = java.lang.Math.abs(current.getDatetime().getTime() - lastMoving.getDatetime().getTime());

                    speed = (distanceCalculator.distanceWithElevation(lastMoving, current, false)
                            / (timeDelta / 1000.0)) * 3.6;

                    if (speed > 0.5) {
                        movingTimeMs += timeDelta;
                    }

                    // Set only when a point and its predecessor in the same segment both carry
                    // datetimes.
                    endTime = current.getDatetime();
                }

                // Each entry carries the moving time accumulated up to and including it.
                barEntry.setData(movingTimeMs);

                lastMoving = lastGpx = current;
            }
        }

        return entryList;
    }

    /**
     * Any request code returning RESULT_OK clears and reloads the track.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            resetTrack();
            reloadTrack();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        trackRecorder.dismiss();
    }

    /**
     * From API 33, when POST_NOTIFICATIONS is among the requested permissions, a grant retries
     * requestSnapshot and a denial shows a toast. This runs for any request code.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            final int index = Arrays.asList(permissions).indexOf(android.Manifest.permission.POST_NOTIFICATIONS);

            if (index >= 0) {
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    requestSnapshot();
                } else {
                    messenger.showToast(R.string.error_permission_denied, Toast.LENGTH_LONG);
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Draws a filled area with no circles and zero line width, with the highlight in the same gray
     * as the line.
     */
    public final LineDataSet createElevationDataSet(final ArrayList entryList) {

        final LineDataSet dataSet = new LineDataSet(entryList, "data");

        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(getDrawable(R.drawable.gradiant_darkgray_to_transparent));

        dataSet.setColor(getColor(R.color.a_darkgray));
        dataSet.setHighLightColor(getColor(R.color.a_darkgray));

        dataSet.setDrawCircles(false);
        dataSet.setLineWidth(0);

        dataSet.setValueFormatter(new ChartValueFormatter(0));

        return dataSet;
    }

    /**
     * Compares every marker with every entry to find each marker's nearest entry. Only markers
     * within 100 m become chart points, e.g. one 80 m away is plotted and one 150 m away is not.
     * entryToMarker still records both markers. Two markers sharing a nearest entry add it twice,
     * and entryToMarker keeps the later marker. With no entries the data set is empty.
     */
    public final LineDataSet createMarkerDataSet(final List markers) {
        final HashMap closestEntry = new HashMap();

        for (final Map.Entry entryPoint : (Set<Map.Entry>) entryPoints.entrySet()) {
            for (final nz.co.lanmefen.topo.marker.model.Marker marker : (List<nz.co.lanmefen.topo.marker.model.Marker>) markers) {
                final double meters = distanceCalculator.distanceMeters(new LatLng(marker.getLatitude(), marker.getLongitude()),
                        ((LatLngEle) entryPoint.getValue()).getLatLng());
                final Pair existingEntry = (Pair) closestEntry.get(marker);

                if (existingEntry == null || (double) existingEntry.second > meters) {
                    closestEntry.put(marker, new Pair<>((Entry) entryPoint.getKey(), meters));
                }
            }
        }

        final List lineList = new ArrayList<>();

        for (final nz.co.lanmefen.topo.marker.model.Marker marker : (List<nz.co.lanmefen.topo.marker.model.Marker>) markers) {
            final Pair nearestEntryPoint = (Pair) closestEntry.get(marker);

            if (nearestEntryPoint != null) {
                if ((double) nearestEntryPoint.second < 100.0d) {
                    lineList.add((Entry) nearestEntryPoint.first);
                }

                entryToMarker.put((Entry) nearestEntryPoint.first, marker);
            }
        }

        Collections.sort(lineList, new KeyedComparator(13));

        final LineDataSet dataSet = new LineDataSet(lineList, "markers");
        dataSet.setColor(Color.TRANSPARENT);
        dataSet.setCircleColor(getColor(R.color.a_darkgray));
        dataSet.setHighlightEnabled(false);
        dataSet.setValueFormatter(new ChartValueFormatter(4));

        return dataSet;
    }

    /**
     * Clears centerOnHighlight before highlighting the entry's x in data set 0, then animates the
     * view to center on it over 300 ms.
     */
    public final void highlightEntry(final Entry entry) {
        centerOnHighlight.set(false);

        chart.highlightValue(entry.getX(), 0);
        chart.centerViewToAnimated(entry.getX(), entry.getY(),
                YAxis.AxisDependency.LEFT, 300);
    }

    /**
     * Sends the zero to two current highlights to the chart, where null clears them all. When both
     * exist, it also draws the map path between them.
     */
    public final void updateHighlights() {
        final List list = new ArrayList<>();

        if (firstHighlight != null) {
            list.add((Highlight) firstHighlight.second);
        }

        if (secondHighlight != null) {
            list.add((Highlight) secondHighlight.second);
        }

        if (list.isEmpty()) {
            chart.highlightValues(null);
        } else {
            chart.highlightValues((Highlight[]) list.toArray(new Highlight[0]));
        }

        if (secondHighlight != null && firstHighlight != null) {
            // The entry with the smaller x is the start, and equal x picks secondHighlight's
            // entry. E.g. highlights at 3.0 and 1.0 make 1.0 the start and 3.0 the finish.
            final Pair start = ((Entry) secondHighlight.first).getX()
                    > ((Entry) firstHighlight.first).getX() ? firstHighlight : secondHighlight;
            final Entry startEntry = (Entry) start.first;
            final Entry finishEntry = (Entry) (startEntry
                    == secondHighlight.first ? firstHighlight.first : secondHighlight.first);

            final ArrayList selectionLine = new ArrayList<>();

            synchronized (lock) {
                // Keys are compared by identity with the entries held in the highlights. Points
                // are collected from the start entry through the finish entry inclusive, so
                // entries at 1.0, 2.0 and 3.0 all join the line in the example above.
                for (Iterator iterator = entryPoints.entrySet().iterator(); iterator.hasNext(); ) {
                    final Map.Entry mapEntry = (Map.Entry) iterator.next();
                    if (selectionLine.isEmpty()) {
                        if (mapEntry.getKey() == startEntry) {
                            selectionLine.add(((LatLngEle) mapEntry.getValue()).getLatLng());
                        }
                    } else {
                        selectionLine.add(((LatLngEle) mapEntry.getValue()).getLatLng());
                    }

                    if (mapEntry.getKey() == finishEntry) {
                        break;
                    }
                }
            }

            // An infinite z-index draws the red range line above the other map overlays.
            final PolylineOptions options = new PolylineOptions()
                    .color(getColor(R.color.a_red))
                    .width(dimens.dpToPx(6))
                    .zIndex(java.lang.Float.POSITIVE_INFINITY)
                    .addAll(selectionLine);

            if (mapContainer != null) {
                mapFragment.getMapAsync(new MapReadyTask(5, this, options));
            }
        }
    }

    /**
     * Sends the snapshot and track file as extras, starting a foreground service from API 26 and a
     * plain service before that.
     */
    public final void startSnapshotService() {
        final Intent intent = SnapshotService_.newHelper(this).intent;
        intent.setAction("nz.co.lanmefen.topo.service.snapshot.ACTION_START");
        intent.putExtra("snapshot", snapshot);
        intent.putExtra("track", trackFile);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    /**
     * While the snackbar held in mHandler is shown and dismissPending is set, exit dismisses it
     * and reloads the track instead of finishing.
     */
    public final void onExitRequested() {
        final SnackbarManager toastRunner = trackRecorder;
        final com.google.android.material.snackbar.BaseTransientBottomBar bar = (com.google.android.material.snackbar.Snackbar) toastRunner.mHandler;
        if (bar != null) {
            final boolean active = bar.isShown();

            if (active && toastRunner.dismissPending) {
                toastRunner.dismiss();

                resetTrack();
                reloadTrack();

                return;
            }
        }

        finish();
    }

    /**
     * Tolerance examples: zoom 14.5 floors to 14 and allows (17 − 14) × 100 = 300 m; zoom 18 with
     * max zoom 21 allows (21 + 1 − 18) × 10 = 40 m. With no entries, or a tap out of range, only
     * the auto-center preference applies.
     */
    public final void onMapTapped(final GoogleMap googleMap, final LatLng latLng) {
        final Pair nearEntry = findNearestEntry(latLng);
        final Entry entry = (Entry) nearEntry.first;
        final float scale = googleMap.getCameraPosition().zoom;
        double scaleMulti;

        // tap tolerance, tighter at higher zoom levels
        if (scale < 17) {
            scaleMulti = (17 - java.lang.Math.floor(scale)) * 100;
        } else {
            scaleMulti = (googleMap.getMaxZoomLevel() + 1.0F - scale) * 10.0F;
        }

        if (nearEntry.first != null
                && (double) nearEntry.second < scaleMulti) {
            highlightEntry(entry);
        } else if (settings.getBoolean(R.string.pref_key_auto_center_map, false)) {
            CameraHelper.resetCamera(googleMap);
        }
    }

    /**
     * Checks run in order and each can stop the request: a snackbar already shown, no snapshot, a
     * missing permission under request code 103 (retried by onRequestPermissionsResult), and a
     * download state of RUNNING or ERRORS. A zoom below the z_min_downloadable resource is refused
     * with a message, and only then is the map action queued.
     */
    public final void requestSnapshot() {
        if (trackRecorder.isShown()) {
            return;
        }

        if (snapshot == null) {
            messenger.showToast(R.string.error_not_intersect_with_coverage_area,
                    Toast.LENGTH_LONG);

            return;
        }

        if (!permissions.ensurePermission(this, 103)) {
            return;
        }

        final TaskState state = (TaskState) SnapshotDownloadService.STATE.get();
        if (state != TaskState.RUNNING && state != TaskState.ERRORS) {
            if (snapshot.getZoom() < getResources().getInteger(R.integer.z_min_downloadable)) {
                trackRecorder.showSuccess(R.string.error_snapshot_too_large, rootView);
            } else {
                mapFragment.getMapAsync(new MapReadyAction2(this, 3));
            }
        } else {
            trackRecorder.showSuccess(R.string.error_one_time_task, rootView);
        }
    }

    /**
     * Clears entries, markers, highlights and selection keys as well as every total, so a later
     * buildEntries restores no selection. hasAltitudeData is left for buildEntries to reset. The
     * map clear is queued only when a map fragment exists.
     */
    public final void resetTrack() {
        chart.clear();
        entryPoints.clear();
        entryToMarker.clear();
        markerCache.clear();

        statusText.setText(null);

        totalAscent = 0;
        totalDescent = 0;
        totalDistance = 0;
        movingTimeMs = 0;
        minElevation = java.lang.Double.MAX_VALUE;
        startTime = null;
        endTime = null;
        maxEntry = null;

        firstHighlight = null;
        firstSelectionKey = null;

        secondHighlight = null;
        secondSelectionKey = null;

        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }

        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }

        if (trackLine != null) {
            trackLine.remove();
            trackLine = null;
        }

        trackStore.clearMarkers();

        if (mapFragment != null) {
            mapFragment.getMapAsync(new MapClearTask(1));
        }
    }

    /**
     * Clears what the current point selection shows (the status line, its start marker and the
     * range line) but keeps the highlights and a range start (firstHighlight and its end marker).
     */
    public final void clearSelection() {
        statusText.setText(null);

        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }

        if (trackLine != null) {
            trackLine.remove();
            trackLine = null;
        }
    }

    /**
     * Drops both highlights and their keys, both map markers and the range line, then clears the
     * chart highlights. Unlike clearSelection, it also removes endMarker.
     */
    public final void clearHighlights() {
        firstHighlight = null;
        secondHighlight = null;

        statusText.setText(null);

        firstSelectionKey = null;
        secondSelectionKey = null;

        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }

        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }

        if (trackLine != null) {
            trackLine.remove();
            trackLine = null;
        }

        chart.highlightValues(null);
    }
}
