/*
 * Bundles many small deferred actions into one Runnable: the integer kind fixed at construction
 * picks the branch of run() that executes, and the two Object fields carry that branch's inputs,
 * cast to the types it expects. Branches range from binding prepared data to screens (area and
 * track lists, the track editor map, the elevation chart, marker labels, track statistics) to
 * handing results to future callbacks, coroutine continuations, Play services listeners, billing
 * callbacks and streaming call observers. Kinds 10 and 11 make the task the worker of a serial
 * executor: run() calls drainQueue(), which claims the executor's running state under its queue
 * lock and runs queued Runnables one at a time until the queue is empty. Kind 7 likewise pulls
 * successive tasks from a limited dispatcher, and in both loops payload holds the task being run,
 * which toString() reports.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.NonGmsServiceBrokerClient;
import com.google.android.gms.common.api.internal.zacm;
import com.google.android.gms.common.api.internal.zacs;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.signin.internal.zak;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

import java.lang.ref.Reference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.logging.Level;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import nz.co.lanmefen.topo.area.list.AreasActivity_;
import nz.co.lanmefen.topo.track.edit.EditTrackActivity_;
import nz.co.lanmefen.topo.track.info.TrackInfoActivity_;
import nz.co.lanmefen.topo.track.list.TracksActivity_;
import nz.co.lanmefen.topo.track.model.TrackPoint;
import nz.co.lanmefen.topo.view.CompassView_;
import nz.co.lanmefen.topo.view.GraphView_;
import nz.co.lanmefen.topo.view.MarkerView_;

public final class SerialTask implements Runnable {
    /**
     * Input for the chosen branch; not final because kind 7 and drainQueue() replace it with each
     * task they run, and drainQueue() clears it to null after each one.
     */
    public Object payload;
    /**
     * Second input for the branch, usually the object acted on; its type depends on kind.
     */
    public final Object target;
    /**
     * Selects the branch of run(), drainQueue() and toString(); values 0 to 28 have their own
     * cases, and any other value takes the default branch of run().
     */
    public final int kind;

    /**
     * Argument order here is kind, payload, target, unlike the three-argument constructor, which
     * takes target before payload.
     */
    public SerialTask(final int kind, Object payload, final Object target, final boolean unused) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Takes target before payload; callers must match this order to the casts in the branch for
     * kind.
     */
    public SerialTask(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Used for the executor worker kinds: payload starts null and is only set while drainQueue()
     * is running a task.
     */
    public SerialTask(final Executor executor, final int kind) {
        this.kind = kind;
        this.target = executor;
    }

    /**
     * Always kind 1, with a fresh PendingPostQueue as payload, so each instance of this form owns
     * its own queue.
     */
    public SerialTask(final PostSink sink) {
        this.kind = 1;
        this.target = sink;
        this.payload = new PendingPostQueue(19, false);
    }

    @Override
    public final void run() {
        // Each case casts target and payload to the types it expects; building a task with the
        // wrong kind for its objects fails here with a ClassCastException.
        switch (this.kind) {
            case 0: {
                final AreaListBaseActivity areaListBaseActivity = (AreasActivity_) this.target;
                final List list = (List) this.payload;
                final int initialState = AreasActivity_.NONE;
                // Collections.sort reorders the given list in place, so the caller's list is the
                // one the new adapter shows.
                Collections.sort(list, new SortComparator(0, areaListBaseActivity));
                final AreaAdapter adapter = new AreaAdapter(areaListBaseActivity, list);
                areaListBaseActivity.adapter = adapter;
                areaListBaseActivity.recyclerView.setAdapter(adapter);
                return;
            }
            case 1: {
                // Takes one entry per run; when the queue yields nothing, only a warning is logged
                // and the sink is not called.
                final PendingPost pending = ((PendingPostQueue) this.payload).takePending();
                if (pending != null) {
                    ((PostSink) this.target).deliver(pending);
                }
                else {
                    AppLog.warn("No pending post available");
                }
                return;
            }
            case 2:
                ((AdListener) this.payload).onError((Ad) this.target, new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network folder is inside of assets folder."));
                return;
            case 3: {
                final BaseTrackMapActivity activity = (EditTrackActivity_) this.target;
                final GoogleMap map = (GoogleMap) this.payload;
                final int initialState = EditTrackActivity_.INITIAL_STATE;
                // Shows the map container before configuring the map, which arrives here already
                // created.
                activity.mapContainer.setVisibility(View.VISIBLE);
                final UiSettings uiSettings = map.getUiSettings();
                // All gestures are enabled first and tilt is then turned off; reversing these two
                // calls would re-enable tilt.
                uiSettings.setAllGesturesEnabled(true);
                uiSettings.setTiltGesturesEnabled(false);
                uiSettings.setMapToolbarEnabled(false);
                uiSettings.setMyLocationButtonEnabled(false);
                uiSettings.setCompassEnabled(false);
                // With the base map preference off, the map type is NONE, so only the tile overlay
                // added below is drawn.
                if (activity.featureFlags.getBoolean(R.string.pref_key_base_map, true)) {
                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }
                else {
                    map.setMapType(GoogleMap.MAP_TYPE_NONE);
                }
                final boolean satelliteMode = activity.satelliteMode;
                final ArrayList tileOverlays = activity.tileOverlays;
                // Exactly one overlay is added per call: satellite tiles at the default z-index,
                // or topo tiles at z-index 1.0, and the resulting overlay is kept in tileOverlays.
                if (satelliteMode) {
                    tileOverlays.add(map.addTileOverlay(new TileOverlayOptions().tileProvider(activity.satelliteTiles)));
                }
                else {
                    tileOverlays.add(map.addTileOverlay(new TileOverlayOptions().tileProvider(activity.topoTiles).zIndex(1.0f)));
                }
                // The three MapEventHandler listeners share one class and are told apart by the
                // codes 6, 7 and 8 for marker click, camera move and camera idle.
                map.setOnMapClickListener(new MapClickHandler(2, activity, map));
                map.setOnMarkerClickListener(new MapEventHandler(activity, 6));
                map.setOnCameraMoveListener(new MapEventHandler(activity, 7));
                map.setOnCameraIdleListener(new MapEventHandler(activity, 8));
                final CompassView_ compassView = activity.compassView;
                // The compass is handed the map and redrawn so it can read the new map's state.
                compassView.map = map;
                compassView.invalidate();
                activity.iconFactory.bind(map, activity.satelliteMode);
                // The layers button icon is tinted white over satellite imagery and with
                // map_button_tint otherwise.
                activity.tinter.tintDrawables(activity.satelliteMode ? android.R.color.white : R.color.map_button_tint, activity.layersButton.getDrawable());
                return;
            }
            case 4: {
                final FutureCallback resultCallback = (FutureCallback) this.target;
                final ListenableFuture listenableFuture = (ListenableFuture) this.payload;
                // Fast path: a future exposing its failure directly is reported to onFailure
                // without calling getDone.
                if (listenableFuture instanceof InternalFutureFailureAccess) {
                    final Throwable failure = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) listenableFuture);
                    if (failure != null) {
                        resultCallback.onFailure(failure);
                        return;
                    }
                }
                final Object done;
                try {
                    // An ExecutionException is unwrapped so the callback sees the underlying
                    // cause, while any other Throwable, such as a cancellation, is passed as is.
                    done = FutureUtil.getDone(listenableFuture);
                }
                catch (final ExecutionException ex) {
                    resultCallback.onFailure(ex.getCause());
                    return;
                }
                catch (final Throwable t) {
                    resultCallback.onFailure(t);
                    return;
                }
                // onSuccess runs outside the try block, so an exception thrown by the callback
                // propagates instead of being routed to onFailure.
                resultCallback.onSuccess(done);
                return;
            }
            case 5: {
                final TrackElevationView chartView = (GraphView_) this.target;
                final Entry entry = (Entry) this.payload;
                final int initialState = GraphView_.INITIAL_STATE;
                final ChartData data = chartView.chart.getData();
                // Before the chart has data nothing is updated, including the info text.
                if (data != null) {
                    // Data set index 2 holds the current position; removing its first entry before
                    // adding the new one keeps the set from growing with each update.
                    final IDataSet dataSet = (ILineDataSet) data.getDataSetByIndex(2);
                    dataSet.removeFirst();
                    dataSet.addEntry(entry);
                    // The chart re-centres when the follow-location preference is on or when
                    // recenterNext was set; recenterNext is a one-shot flag cleared as it is used,
                    // and re-centring animates over 300 ms.
                    if (!chartView.prefs.getBoolean(R.string.pref_key_chart_follow_location, false) && !chartView.recenterNext) {
                        chartView.chart.invalidate();
                    }
                    else {
                        chartView.recenterNext = false;
                        chartView.chart.centerViewToAnimated(entry.getX(), entry.getY(), YAxis.AxisDependency.LEFT, 300L);
                    }
                    chartView.updateInfoText();
                }
                return;
            }
            case 6:
                ((CancellableContinuationImpl) this.payload).resumeUndispatched((CoroutineDispatcher) this.target, Unit.INSTANCE);
                return;
            case 7: {
                final LimitedTaskDispatcher limitedDispatcher = (LimitedTaskDispatcher) this.target;
                final CoroutineDispatcher dispatcher = limitedDispatcher.dispatcher;
                // Counts tasks run in this pass; for example after the sixteenth task ++runs
                // reaches 16, and the loop continues only while the dispatcher reports no dispatch
                // is needed.
                int runs = 0;
                // Runs queued tasks in place; after 16 of them it hands itself back to the dispatcher if that asks for it
                do {
                    try {
                        ((Runnable) this.payload).run();
                    }
                    catch (final Throwable t) {
                        // A failing task is passed to the coroutine exception handler with an
                        // empty context, so one failure does not stop later tasks.
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, t);
                    }
                    final Runnable next = limitedDispatcher.nextTask();
                    // An empty queue ends the pass without re-dispatching.
                    if (next == null) {
                        return;
                    }
                    // The next task is stored before the loop test so that, if this task is handed
                    // back to the dispatcher, its next run starts with that task.
                    this.payload = next;
                } while (++runs < 16 || !dispatcher.isDispatchNeeded(limitedDispatcher));
                // Re-dispatches this same object rather than a new task, so the loop resumes later
                // where it stopped.
                dispatcher.dispatch(limitedDispatcher, this);
                return;
            }
            case 8: {
                final MarkerView_ markerView = (MarkerView_) this.target;
                final Pair pair = (Pair) this.payload;
                final int initialState = MarkerView_.INITIAL_STATE;
                final Object first = pair.first;
                // The label is shown only for a first point with a known distance; otherwise it is
                // hidden.
                if (first != null && ((TrackPoint) first).getDistance() != null) {
                    markerView.trackLabel.setVisibility(View.VISIBLE);
                    final String distance = markerView.distanceFormatter.formatDistance(((TrackPoint) pair.first).getDistance());
                    // Without an index the label shows just the distance, unless the point's
                    // additional value exceeds 100, in which case the label is hidden even though
                    // it was made visible just above.
                    if (((TrackPoint) pair.first).getIndex() == null) {
                        final double additional = ((TrackPoint) pair.first).getAdditional();
                        final TextView label = markerView.trackLabel;
                        if (additional > 100.0) {
                            label.setVisibility(View.GONE);
                        }
                        else {
                            label.setText(distance);
                        }
                    }
                    else {
                        final StringBuilder builder = new StringBuilder();
                        // With an index, the text starts with the track_point_distance string
                        // filled with the index and formatted distance.
                        builder.append(markerView.getResources().getString(R.string.track_point_distance, ((TrackPoint) pair.first).getIndex(), distance));
                        // An additional value above 100 appends the off_track_distance text for
                        // that amount.
                        if (((TrackPoint) pair.first).getAdditional() > 100.0) {
                            builder.append(" ");
                            final Object[] args = { markerView.distanceFormatter.formatDistance(((TrackPoint) pair.first).getAdditional()) };
                            builder.append(markerView.getResources().getString(R.string.off_track_distance, args));
                        }
                        if (pair.second != null) {
                            builder.append(markerView.getResources().getString(R.string.to_next_marker));
                            builder.append(" ");
                            // The distance to the next point is the absolute difference of the two
                            // distances, so order does not matter: 800 and 1200 both give 400
                            // whichever comes first.
                            builder.append(markerView.distanceFormatter.formatDistance(Math.abs(((TrackPoint) pair.second).getDistance().doubleValue()
                                    - ((TrackPoint) pair.first).getDistance().doubleValue())));
                            // The second point gets its own off-track text under the same
                            // threshold of 100.
                            if (((TrackPoint) pair.second).getAdditional() > 100.0) {
                                builder.append(" ");
                                final Object[] args = { markerView.distanceFormatter.formatDistance(((TrackPoint) pair.second).getAdditional()) };
                                builder.append(markerView.getResources().getString(R.string.off_track_distance, args));
                            }
                        }
                        markerView.trackLabel.setText(builder.toString());
                    }
                }
                else {
                    markerView.trackLabel.setVisibility(View.GONE);
                }
                return;
            }
            case 9:
                ((CancellableContinuationImpl) this.target).resumeUndispatched((CoroutineDispatcher) this.payload, Unit.INSTANCE);
                return;
            case 10:
                try {
                    // drainQueue() catches only RuntimeException (kind 10) or Exception (kind 11)
                    // from tasks, so an Error escapes to here.
                    this.drainQueue();
                    return;
                }
                catch (final Error e) {
                    // Resetting runState to idle (1) under the queue lock before rethrowing
                    // matters because drainQueue() returns at once while the state is running (4);
                    // left at 4, no later worker would drain the queue.
                    synchronized (((SequentialExecutor) this.target).queue) {
                        ((SequentialExecutor) this.target).runState = 1;
                    }
                    throw e;
                }
            // Mirrors kind 10 for SerialExecutor, with the same reset on an Error.
            case 11:
                try {
                    this.drainQueue();
                    return;
                }
                catch (final Error e) {
                    synchronized (((SerialExecutor) this.target).queue) {
                        ((SerialExecutor) this.target).runState = 1;
                    }
                    throw e;
                }
            case 12: {
                final TrackInfoActivity_ trackInfoActivity_ = (TrackInfoActivity_) this.target;
                final LineData lineData = (LineData) this.payload;
                final int initialState = TrackInfoActivity_.INITIAL_STATE;
                String s = "";
                trackInfoActivity_.chartContainer.setVisibility(View.VISIBLE);
                final TextView nameView = trackInfoActivity_.statusText;
                // The status text is cleared when altitude data exists and otherwise shows the
                // no-elevation message.
                if (trackInfoActivity_.hasAltitudeData) {
                    nameView.setText(null);
                }
                else {
                    nameView.setText(trackInfoActivity_.getString(R.string.no_elevation_data));
                }
                final boolean useMiles = trackInfoActivity_.flags.settings.getBoolean(R.string.pref_key_miles_as_units, false);
                final TextView distanceView = trackInfoActivity_.distanceText;
                final double distance = trackInfoActivity_.totalDistance;
                String replace;
                if (useMiles) {
                    final String mi = "mi";
                    // The distance_value text has ".0" removed, so a whole distance such as 12.0
                    // appears as 12; the unit is mi or km by the miles preference.
                    replace = trackInfoActivity_.getString(R.string.distance_value, new Object[] { distance, mi }).replace(".0", "");
                }
                else {
                    replace = trackInfoActivity_.getString(R.string.distance_value, new Object[] { distance, "km" }).replace(".0", "");
                }
                distanceView.setText(replace);
                // The elevation range is shown only when a maximum entry exists, as the minimum
                // elevation, a dash and the maximum entry's Y value, in ft or m by the imperial
                // preference.
                if (trackInfoActivity_.maxEntry != null) {
                    final boolean useFeet = trackInfoActivity_.flags.settings.getBoolean(R.string.preference_imperial_units, false);
                    final double minElevation = trackInfoActivity_.minElevation;
                    String range;
                    if (useFeet) {
                        final String ft = "ft";
                        range = trackInfoActivity_.getString(R.string.elevation_value, new Object[] { minElevation, ft }) + " - " + trackInfoActivity_.getString(R.string.elevation_value, new Object[] { trackInfoActivity_.maxEntry.getY(), ft });
                    }
                    else {
                        range = trackInfoActivity_.getString(R.string.elevation_value, new Object[] { minElevation, "m" }) + " - " + trackInfoActivity_.getString(R.string.elevation_value, new Object[] { trackInfoActivity_.maxEntry.getY(), "m" });
                    }
                    trackInfoActivity_.elevationText.setText(range);
                }
                // The descent is passed through Math.abs so both figures are formatted as positive
                // amounts, giving for example "300 / 250" style text of ascent and descent.
                final String string = trackInfoActivity_.uiHelper.formatDistanceRes(trackInfoActivity_.totalAscent, R.string.elevation_value, R.string.distance_value) + " / " + trackInfoActivity_.uiHelper.formatDistanceRes(Math.abs(trackInfoActivity_.totalDescent), R.string.elevation_value, R.string.distance_value);
                trackInfoActivity_.ascentText.setText(string);
                final TextView timeView = trackInfoActivity_.descentText;
                // With neither time known the text reads as unknown; otherwise the available times
                // are formatted below.
                if (trackInfoActivity_.startTime == null && trackInfoActivity_.endTime == null) {
                    s = trackInfoActivity_.getString(R.string.value_unknown);
                }
                else {
                    final Date endTime = trackInfoActivity_.endTime;
                    // When the end precedes the start the two activity fields are swapped in
                    // place, so later uses see them ordered and the duration below is not
                    // negative.
                    if (endTime != null && trackInfoActivity_.startTime != null && endTime.before(trackInfoActivity_.startTime)) {
                        final Date startTime = trackInfoActivity_.startTime;
                        trackInfoActivity_.startTime = trackInfoActivity_.endTime;
                        trackInfoActivity_.endTime = startTime;
                    }
                    final DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                    if (trackInfoActivity_.startTime != null) {
                        // Only a start time gives "HH:mm:ss - ", only an end time gives
                        // "HH:mm:ss", and both add the formatted duration in brackets after the
                        // range.
                        s = dateFormat.format(trackInfoActivity_.startTime) + " - ";
                    }
                    if (trackInfoActivity_.endTime != null) {
                        s = new StringBuilder(s).append(dateFormat.format(trackInfoActivity_.endTime)).toString();
                    }
                    if (trackInfoActivity_.startTime != null && trackInfoActivity_.endTime != null) {
                        s = new StringBuilder(s).append(" (").append(trackInfoActivity_.formatDuration(trackInfoActivity_.endTime.getTime() - trackInfoActivity_.startTime.getTime())).append(")").toString();
                    }
                }
                timeView.setText(s);
                trackInfoActivity_.durationText.setText(trackInfoActivity_.formatDuration(trackInfoActivity_.movingTimeMs));
                final TextView speedView = trackInfoActivity_.speedText;
                String speed;
                // A moving time of zero or less shows unknown, which also keeps the division below
                // from dividing by zero.
                if (trackInfoActivity_.movingTimeMs <= 0L) {
                    speed = trackInfoActivity_.getString(R.string.value_unknown);
                }
                else {
                    // Converts moving milliseconds to hours before dividing: 12 distance units
                    // over 7,200,000 ms is 2 hours, giving 6.0, printed with one decimal as mph or
                    // km/h by the miles preference.
                    final double speedValue = trackInfoActivity_.totalDistance / (trackInfoActivity_.movingTimeMs / 1000.0 / 60.0 / 60.0);
                    if (trackInfoActivity_.flags.settings.getBoolean(R.string.pref_key_miles_as_units, false)) {
                        speed = String.format(Locale.ENGLISH, "%.1f mph", speedValue);
                    }
                    else {
                        speed = String.format(Locale.ENGLISH, "%.1f km/h", speedValue);
                    }
                }
                speedView.setText(speed);
                final View[] views = { trackInfoActivity_.descentText, trackInfoActivity_.durationText, trackInfoActivity_.speedText };
                // The time, duration and speed views are all hidden when there is no moving time
                // and shown otherwise.
                UiHelper.setVisibilityAll((trackInfoActivity_.movingTimeMs <= 0L) ? View.GONE : View.VISIBLE, views);
                // Data is set before the axes are styled; both axes use AxisFormatter, with modes
                // 1 for X and 2 for the right Y axis.
                trackInfoActivity_.chart.setData(lineData);
                final XAxis xAxis = trackInfoActivity_.chart.getXAxis();
                xAxis.setDrawGridLines(false);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawAxisLine(false);
                xAxis.setTextColor(trackInfoActivity_.getColor(R.color.chart_axis_text));
                xAxis.setValueFormatter(new AxisFormatter(trackInfoActivity_, 1));
                // Only the right Y axis is drawn, with labels inside the chart nudged by the X and
                // Y offsets.
                trackInfoActivity_.chart.getAxisLeft().setEnabled(false);
                final YAxis axisRight = trackInfoActivity_.chart.getAxisRight();
                axisRight.setDrawAxisLine(false);
                axisRight.setDrawGridLinesBehindData(false);
                axisRight.setTextColor(trackInfoActivity_.getColor(R.color.chart_axis_text));
                axisRight.setGridColor(trackInfoActivity_.getColor(R.color.chart_grid));
                axisRight.setValueFormatter(new AxisFormatter(trackInfoActivity_, 2));
                axisRight.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
                axisRight.setXOffset(-3.0f);
                axisRight.setYOffset(-7.0f);
                trackInfoActivity_.chart.setOnChartValueSelectedListener(new ChartSelectionListener(trackInfoActivity_));
                // The gesture listener is also kept in chartGestures so the activity can reach it
                // later.
                final MarkerHolder chartGestures = trackInfoActivity_.chartGestures = new MarkerHolder(trackInfoActivity_, 1);
                trackInfoActivity_.chart.setOnChartGestureListener(chartGestures);
                final ChartView contentView = new ChartView(trackInfoActivity_);
                // The marker view is built in code, so onFinishInflate is called by hand before it
                // is attached to the chart.
                contentView.onFinishInflate();
                trackInfoActivity_.chart.setMarker(contentView);
                final Pair selected = trackInfoActivity_.firstHighlight;
                // A stored first highlight is applied once the chart has data; the start icon is
                // tinted active only when both it and the map container exist.
                if (selected != null) {
                    trackInfoActivity_.highlightEntry((Entry) selected.first);
                    final ImageView iconView = trackInfoActivity_.startIcon;
                    if (iconView != null && trackInfoActivity_.mapContainer != null) {
                        trackInfoActivity_.hasAltitudeFlag = true;
                        trackInfoActivity_.uiHelper.tintDrawables(R.color.icon_active, iconView.getDrawable());
                    }
                }
                // Redraws the chart after all data, axis and marker changes.
                trackInfoActivity_.chart.invalidate();
                return;
            }
            case 13: {
                final TracksActivity_ tracksActivity_ = (TracksActivity_) this.target;
                final List list2 = (List) this.payload;
                final int initialState = TracksActivity_.INITIAL_STATE;
                // Sorts the files in place with SortComparator mode 5 before anything is inserted,
                // so an added parent entry stays first.
                Collections.sort(list2, new SortComparator(5, tracksActivity_));
                // When the current tracks directory differs from tracksDir, the parent of
                // tracksDir is inserted at position 0 and the adapter is told the list is nested.
                final boolean nested = !tracksActivity_.directoryManager.getTracksDirectory().equals(tracksActivity_.directoryManager.tracksDir);
                if (nested) {
                    list2.add(0, tracksActivity_.directoryManager.tracksDir.getParentFile());
                }
                final FileListAdapter adapter2 = new FileListAdapter(tracksActivity_, list2, nested, tracksActivity_.fileUtils);
                tracksActivity_.adapter = adapter2;
                tracksActivity_.recyclerView.setAdapter(adapter2);
                return;
            }
            case 14: {
                final ListenerHolder listenerHolder = (ListenerHolder) this.payload;
                final ListenerHolder.Notifier notifier = (ListenerHolder.Notifier) this.target;
                final ListenerHolder.ListenerKey b = listenerHolder.b;
                // With field b null, the notifier's failure callback runs instead of the
                // notification.
                if (b == null) {
                    notifier.onNotifyListenerFailed();
                }
                else {
                    try {
                        notifier.notifyListener(b.a);
                    }
                    catch (final RuntimeException ex2) {
                        // A RuntimeException from the notifier first reports failure, then is
                        // rethrown to the caller.
                        notifier.onNotifyListenerFailed();
                        throw ex2;
                    }
                }
                return;
            }
            case 15: {
                final NonGmsServiceBrokerClient nonGmsServiceBrokerClient = (NonGmsServiceBrokerClient) this.payload;
                final IBinder service = (IBinder) this.target;
                // Both fields are written before b() and the connection callback, which receives
                // an empty Bundle.
                nonGmsServiceBrokerClient.i = false;
                nonGmsServiceBrokerClient.h = service;
                nonGmsServiceBrokerClient.b();
                final Bundle bundle = new Bundle();
                nonGmsServiceBrokerClient.e.onConnected(bundle);
                return;
            }
            case 16: {
                final zacm signInCoordinator = (zacm) this.target;
                final zak signInResponse = (zak) this.payload;
                final ConnectionResult zaa = signInResponse.zaa();
                // A failed first ConnectionResult is passed to zaa on field n; on success the zay
                // from zab() must be non-null, or Preconditions throws.
                if (zaa.isSuccess()) {
                    final zay accountResponse = Preconditions.checkNotNull(signInResponse.zab());
                    final ConnectionResult zab = accountResponse.zab();
                    // A failing second result is logged with Log.wtf, passed to zaa on field n,
                    // and the client in field m is disconnected before returning early.
                    if (!zab.isSuccess()) {
                        final String value = String.valueOf(zab);
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(value), new Exception());
                        signInCoordinator.n.zaa(zab);
                        signInCoordinator.m.disconnect();
                        return;
                    }
                    signInCoordinator.n.zac(accountResponse.zaa(), signInCoordinator.d);
                }
                else {
                    signInCoordinator.n.zaa(zaa);
                }
                // Every path ends by disconnecting the client in field m once.
                signInCoordinator.m.disconnect();
                return;
            }
            case 17: {
                final Result result = (Result) this.payload;
                final zacs transformedResult = (zacs) this.target;
                final Handler h = transformedResult.h;
                final Reference g = transformedResult.g;
                try {
                    // The BasePendingResult flag is TRUE only while onSuccess runs, and the
                    // finally block resets it even when onSuccess throws.
                    BasePendingResult.n.set(Boolean.TRUE);
                    // Message 0 carries the transformed result and message 1 carries a
                    // RuntimeException, so the handler learns the outcome on its own thread.
                    h.sendMessage(h.obtainMessage(0, Preconditions.checkNotNull(transformedResult.a).onSuccess(result)));
                }
                catch (final RuntimeException ex3) {
                    h.sendMessage(h.obtainMessage(1, ex3));
                }
                finally {
                    BasePendingResult.n.set(Boolean.FALSE);
                    // Cleanup in finally runs on both outcomes: the result goes to zacs.d, and zap
                    // is called only if reference g still holds a client.
                    zacs.d(result);
                    final GoogleApiClient client = (GoogleApiClient) g.get();
                    if (client != null) {
                        client.zap(transformedResult);
                    }
                }
                return;
            }
            case 18: {
                final BillingConnection billingConnection = (BillingConnection) this.payload;
                final PurchaseListCallback callback = (PurchaseListCallback) this.target;
                final zzjs execute_ASYNC_TIMEOUT = zzjs.EXECUTE_ASYNC_TIMEOUT;
                final BillingResult timeout = BillingResults.TIMEOUT;
                // Records the timeout under code 9 before telling the callback, which gets the
                // TIMEOUT result and the value of zzca.zzk().
                billingConnection.logFailure(9, timeout, execute_ASYNC_TIMEOUT);
                callback.onResult(timeout, zzca.zzk());
                return;
            }
            case 19: {
                final BillingConnection billingConnection2 = (BillingConnection) this.payload;
                final BillingResult billingOutcome = (BillingResult) this.target;
                final BillingManager listener = billingConnection2.purchasesListener;
                final BillingConnection broadcastManager = billingConnection2;
                // Purchase updates go to the listener with a null purchase list; without a
                // listener only a log line is written.
                if (listener != null) {
                    broadcastManager.purchasesListener.onPurchasesUpdated(billingOutcome, null);
                }
                else {
                    zzc.zzn("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 20: {
                final BillingConnection billingConnection3 = (BillingConnection) this.payload;
                final Loader billingCallback = (Loader) this.target;
                final zzjs execute_ASYNC_TIMEOUT2 = zzjs.EXECUTE_ASYNC_TIMEOUT;
                final BillingResult timeout2 = BillingResults.TIMEOUT;
                // Same timeout handling as kind 18, logged under code 3, with the loader given
                // only the TIMEOUT result.
                billingConnection3.logFailure(3, timeout2, execute_ASYNC_TIMEOUT2);
                billingCallback.load(timeout2);
                return;
            }
            case 21: {
                final Host eventHost = (Host) this.payload;
                eventHost.zzaV();
                // When zzae.zza() is true, this same task is handed to zzaX().zzj and returns, so
                // the check is made again when it next runs.
                if (zzae.zza()) {
                    eventHost.zzaX().zzj(this);
                    return;
                }
                final DelayedPoster delayedPoster = (DelayedPoster) this.target;
                // scheduledTime is cleared before running, so the poster runs at most once per
                // nonzero value; a later run of this task finds 0 and does nothing.
                final boolean scheduled = delayedPoster.scheduledTime != 0L;
                delayedPoster.scheduledTime = 0L;
                if (scheduled) {
                    delayedPoster.run();
                }
                return;
            }
            case 22: {
                final Future future = (Future) this.payload;
                // Acts as a watchdog: a future already done or cancelled is left alone.
                if (!future.isDone() && !future.isCancelled()) {
                    final Runnable runnable2 = (Runnable) this.target;
                    // Cancels with interruption, logs, then runs the target Runnable if one was
                    // supplied.
                    future.cancel(true);
                    zzc.zzn("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable2 != null) {
                        runnable2.run();
                    }
                }
                return;
            }
            case 23:
                ((StreamObserverBase) this.payload).handleMessage((Metadata) this.target);
                return;
            case 24: {
                final StreamObserverBase streamObserverBase3 = (StreamObserverBase) this.payload;
                final Runnable runnable = (Runnable) this.target;
                try {
                    // Any Throwable from the runnable is contained here and never reaches the
                    // caller.
                    runnable.run();
                }
                catch (final Throwable t) {
                    // The observer is marked cancelled even when it has no call yet.
                    streamObserverBase3.cancelled = true;
                    final UnaryCallObserver call = streamObserverBase3.call;
                    if (call != null) {
                        // The call is closed with a status derived from the throwable and empty
                        // Metadata.
                        call.onClose(ChannelContext.statusOf(t), new Metadata());
                        final ResponseFuture responseFuture = streamObserverBase3.responseFuture;
                        // The response future is failed only when the observer's state phase is 4.
                        if (responseFuture != null && streamObserverBase3.state.phase == 4) {
                            responseFuture.fail(null, t);
                        }
                    }
                }
                return;
            }
            case 25: {
                final StreamObserverBase streamObserverBase2 = (StreamObserverBase) this.payload;
                final ListenableFuture listenableFuture = (ListenableFuture) this.target;
                // Removes the finished future from the observer's pending collection.
                streamObserverBase2.pending.remove(listenableFuture);
                return;
            }
            case 26: {
                final StreamObserverBase streamObserverBase = (StreamObserverBase) this.payload;
                // The target object is wrapped with the observer in a PendingEvent, queued, and
                // flush() is called right away so the event is processed in queue order.
                final PendingEvent pendingEvent = new PendingEvent(streamObserverBase, this.target);
                streamObserverBase.queue.add(pendingEvent);
                streamObserverBase.flush();
                return;
            }
            case 27: {
                final UnaryCallObserver unaryCallObserver = (UnaryCallObserver) this.payload;
                final Object o = this.target;
                // Messages are passed to the listener only while hasValue is false; kind 28
                // applies the same rule to headers.
                if (!unaryCallObserver.hasValue) {
                    ((CallListener) unaryCallObserver.target).onMessage(o);
                }
                return;
            }
            case 28: {
                final UnaryCallObserver unaryCallObserver2 = (UnaryCallObserver) this.payload;
                final Metadata headers = (Metadata) this.target;
                if (!unaryCallObserver2.hasValue) {
                    ((CallListener) unaryCallObserver2.target).onHeaders(headers);
                }
                return;
            }
            default: {
                ((CallListener) this.payload).delegate.deliver(this.target);
                return;
            }
        }
    }

    /**
     * Worker loop for kinds 10 and 11; kind 10 uses SequentialExecutor and any other kind
     * SerialExecutor, with the same steps.
     */
    public void drainQueue() {
        switch (this.kind) {
            case 10: {
                boolean interrupted = false;
                // set once this worker has moved the executor into the running state (4)
                boolean running = false;
                try {
                    while (true) {
                        final SequentialExecutor executor = (SequentialExecutor) this.target;
                        final ArrayDeque queue = executor.queue;
                        synchronized (queue) {
                            // Only the first pass claims the executor: when another worker already
                            // holds the running state (4) this one exits, otherwise it bumps
                            // sequence and marks running.
                            if (!running) {
                                if (executor.runState == 4) {
                                    return;
                                }
                                executor.sequence += 1L;
                                executor.runState = 4;
                                running = true;
                            }
                            // Polling and the empty check happen under the same lock as
                            // submissions, so the state returns to idle (1) exactly when the queue
                            // is seen empty.
                            this.payload = (Runnable) executor.queue.poll();
                            if (this.payload == null) {
                                executor.runState = 1;
                                return;
                            }
                        }
                        // Clears the thread's interrupt flag before each task, so an interrupt
                        // left by one task does not reach the next; the flags are collected and
                        // restored in the outer finally.
                        interrupted |= Thread.interrupted();
                        try {
                            ((Runnable) this.payload).run();
                        }
                        catch (final RuntimeException thrown) {
                            // A RuntimeException is logged at SEVERE with the task and the loop
                            // moves on; an Error is not caught and leaves to run(), which resets
                            // the state.
                            SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + this.payload, thrown);
                        }
                        finally {
                            // payload holds the running task only while it runs, which is what
                            // toString() reports.
                            this.payload = null;
                        }
                    }
                }
                finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            default: {
                boolean interrupted = false;
                // set once this worker has moved the executor into the running state (4)
                boolean running = false;
                try {
                    while (true) {
                        final SerialExecutor executor = (SerialExecutor) this.target;
                        final ArrayDeque queue = executor.queue;
                        synchronized (queue) {
                            if (!running) {
                                if (executor.runState == 4) {
                                    return;
                                }
                                // Counts each time a worker takes over this executor, alongside
                                // setting the running state.
                                executor.runCount += 1L;
                                executor.runState = 4;
                                running = true;
                            }
                            this.payload = (Runnable) executor.queue.poll();
                            if (this.payload == null) {
                                executor.runState = 1;
                                return;
                            }
                        }
                        interrupted |= Thread.interrupted();
                        try {
                            ((Runnable) this.payload).run();
                        }
                        catch (final Exception thrown) {
                            // Catches any Exception, wider than kind 10's RuntimeException, and
                            // logs it through the logger held by SerialExecutor.
                            SerialExecutor.logger.get().log(Level.SEVERE, "Exception while executing runnable " + this.payload, thrown);
                        }
                        finally {
                            this.payload = null;
                        }
                    }
                }
                finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        final Object target = this.target;
        switch (this.kind) {
            case 4: {
                // For kind 4 the text is built by a SnackbarManager named after this class, with a
                // new ValueHolder linked after its current mHandler and holding the callback.
                final SnackbarManager builder = new SnackbarManager(getClass().getSimpleName());
                final FutureCallback callback = (FutureCallback) target;
                final ValueHolder holder = new ValueHolder(19, false);
                ((ValueHolder) builder.mHandler).next = holder;
                builder.mHandler = holder;
                holder.payload = callback;
                return builder.toString();
            }
            case 10: {
                final Runnable payload2 = (Runnable) this.payload;
                // A worker that is running a task reports that task; otherwise it reports the
                // executor's state.
                if (payload2 != null) {
                    return "SequentialExecutorWorker{running=" + payload2 + "}";
                }
                final StringBuilder sb2 = new StringBuilder("SequentialExecutorWorker{state=");
                final int runState = ((SequentialExecutor) target).runState;
                String s2;
                // States 1 to 4 map to IDLE, QUEUING, QUEUED and RUNNING; any other value prints
                // as null.
                if (runState == 1) {
                    s2 = "IDLE";
                }
                else if (runState == 2) {
                    s2 = "QUEUING";
                }
                else if (runState == 3) {
                    s2 = "QUEUED";
                }
                else if (runState == 4) {
                    s2 = "RUNNING";
                }
                else {
                    s2 = "null";
                }
                return sb2.append(s2).append("}").toString();
            }
            case 11: {
                final Runnable payload = (Runnable) this.payload;
                // Same report as kind 10, read from the SerialExecutor's runState.
                if (payload != null) {
                    return "SequentialExecutorWorker{running=" + payload + "}";
                }
                final StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                final int runState = ((SerialExecutor) target).runState;
                String s;
                if (runState == 1) {
                    s = "IDLE";
                }
                else if (runState == 2) {
                    s = "QUEUING";
                }
                else if (runState == 3) {
                    s = "QUEUED";
                }
                else if (runState == 4) {
                    s = "RUNNING";
                }
                else {
                    s = "null";
                }
                return sb.append(s).append("}").toString();
            }
            default:
                return super.toString();
        }
    }
}
