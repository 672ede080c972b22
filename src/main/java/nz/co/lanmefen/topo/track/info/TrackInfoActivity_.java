package nz.co.lanmefen.topo.track.info;

import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.android.gms.maps.SupportMapFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nz.co.lanmefen.topo.track.edit.EditTrackActivity_;
import nz.co.lanmefen.topo.view.CompassView_;

import unnamed.ActivityRunnable;
import unnamed.ActivityScope;
import unnamed.AreaRepository;
import unnamed.BackgroundExecutor;
import unnamed.CameraHelper;
import unnamed.DispatchRunnable4;
import unnamed.DistanceMarkerOverlay;
import unnamed.ElevationFetcher;
import unnamed.FileStorage2;
import unnamed.Injectable;
import unnamed.MapDataManager;
import unnamed.MapReadyAction;
import unnamed.MapReadyAction2;
import unnamed.MapTileProvider;
import unnamed.R;
import unnamed.ScaleHelper;
import unnamed.SerialTask;
import unnamed.SnackbarManager;
import unnamed.TrackFileStore;
import unnamed.TrackSnapshotActivity;
import unnamed.UiHelper;
import unnamed.UiRunnable;
import unnamed.ValueHolder;
import unnamed.ViewHost;

/**
 * The track info screen (opened from a track file row with the file in the "current" extra), built
 * in the AndroidAnnotations manner on TrackSnapshotActivity: the track on a map, its elevation
 * chart and statistics (SerialTask kind 12). Missing elevations are fetched once after the first
 * load (DispatchRunnable4 kind 9); a snackbar then offers to save them into the file. The buttons
 * download the track's area for offline use, switch the map layer, and open the track editor.
 */
public final class TrackInfoActivity_ extends TrackSnapshotActivity implements ViewHost, Injectable {
    /** The result a caller gets back (Activity.RESULT_CANCELED). */
    public static final int resultCode = 0;
    public static final int INITIAL_STATE = 0;

    public final ActivityScope viewInjector = new ActivityScope(19);

    public ElevationFetcher fetcher;
    /** The chart data built by the last load, shown by showTrack. */
    public LineData lineData;
    /** Cancels the running elevation fetch; null when none runs. */
    public CancellationSignal fetchSignal;
    public View progressPanel;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityScope previous = ActivityScope.current;
        ActivityScope.current = viewInjector;
        ActivityScope.enter(this);
        flags = UiHelper.getAltInstance(this);
        prefs = FileStorage2.getInstance(this);
        settings = AreaRepository.getInstance(this);
        messenger = AreaRepository.getInstance(this);
        mapHelper = CameraHelper.getInstance(this);
        uiHelper = UiHelper.getInstance(this);
        dimens = UiHelper.getAltInstance(this);
        coordinateHelper = MapDataManager.getMainInstance(this);
        scaleHelper = ScaleHelper.getInstance(this);
        trackStore = DistanceMarkerOverlay.getInstance(this);
        trackRecorder = SnackbarManager.getInstance(this);
        permissions = viewInjector;
        layerA = MapTileProvider.getOfflineInstance(this);
        layerB = MapTileProvider.getInstance(this);
        distanceCalculator = ValueHolder.getPrimary(this);
        settingsHelper = TrackFileStore.getInstance(this);
        fetcher = ElevationFetcher.getInstance(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("current")) {
            trackFile = (File) extras.getSerializable("current");
        }
        super.onCreate(savedInstanceState);
        ActivityScope.current = previous;
        setContentView(R.layout.activity_track_info);
    }

    @Override
    public final void bindViews(ViewHost host) {
        rootView = host.findView(R.id.track_info_root);
        statusText = (TextView) host.findView(R.id.track_info_status);
        distanceText = (TextView) host.findView(R.id.track_info_distance);
        elevationText = (TextView) host.findView(R.id.track_info_elevation);
        ascentText = (TextView) host.findView(R.id.track_info_ascent);
        descentText = (TextView) host.findView(R.id.track_info_time);
        durationText = (TextView) host.findView(R.id.track_info_duration);
        speedText = (TextView) host.findView(R.id.track_info_speed);
        chartContainer = host.findView(R.id.track_info_panel);
        chart = (LineChart) host.findView(R.id.track_info_chart);
        mapContainer = host.findView(R.id.track_info_map_container);
        compassView = (CompassView_) host.findView(R.id.track_info_compass);
        startIcon = (ImageView) host.findView(R.id.track_info_selection);
        endIcon = (ImageView) host.findView(R.id.track_info_layers);
        progressPanel = host.findView(R.id.track_info_progress_panel);
        progressBar = (ProgressBar) host.findView(R.id.track_info_progress);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.track_info_map);
        applyEdgeToEdge();
        setTitle(trackFile == null ? null : prefs.getBaseName(trackFile));
        chart.setScaleYEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getDescription().setText("");
        chart.setNoDataText(getString(R.string.graph_no_data));
        endIcon.setOnClickListener(v -> {
            useLayerB = !useLayerB;
            mapFragment.getMapAsync(new MapReadyAction2(this, 2));
        });
        host.findView(R.id.track_info_download).setOnClickListener(v -> requestSnapshot());
        host.findView(R.id.track_info_edit).setOnClickListener(v -> {
            Intent intent = new Intent(this, EditTrackActivity_.class);
            intent.putExtra("current", trackFile);
            startActivityForResult(intent, 1);
        });
        progressPanel.setOnClickListener(v -> {
            CancellationSignal signal = fetchSignal;
            if (signal != null) {
                signal.cancel();
            }
        });
        reloadTrack();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onExitRequested();
        return true;
    }

    @Override
    public void onBackPressed() {
        onExitRequested();
    }

    /** Reads the track file off the UI thread; onTrackLoaded (DispatchRunnable4 kind 8), then showTrack on the UI thread. */
    @Override
    public final void reloadTrack() {
        final File file = trackFile;
        BackgroundExecutor.execute(new BackgroundExecutor.Task("load", 0L, "") {
            @Override
            public void execute() {
                new DispatchRunnable4(8, TrackInfoActivity_.this, settingsHelper.readZipTracks(file)).run();
                runOnUiThread(new ActivityRunnable(TrackInfoActivity_.this, 0));
            }
        });
    }

    /** Off the UI thread: the chart entries, totals and chart data of the loaded track. */
    @Override
    public final void onTrackLoaded(final List results) {
        pendingPoints = results;
        List markers = settingsHelper.readGpxTracks(trackFile);
        LineData data;
        synchronized (lock) {
            ArrayList entries = buildEntries(results);
            data = new LineData(createElevationDataSet(entries), createMarkerDataSet(markers));
        }
        lineData = data;
    }

    /**
     * On the UI thread: the statistics and chart of the loaded track; the first time also the map
     * and, when points lack an elevation, the elevation fetch.
     */
    public final void showTrack(boolean first) {
        new SerialTask(12, this, lineData).run();
        if (!first) {
            return;
        }
        if (mapFragment != null) {
            mapFragment.getMapAsync(new MapReadyAction(this, null, pendingPoints, 5));
        }
        if (!started && hasMissingElevation(pendingPoints)) {
            started = true;
            fetchSignal = new CancellationSignal();
            showProgress(0, 0);
            BackgroundExecutor.execute(() -> {
                new DispatchRunnable4(9, this, fetchSignal).run();
                runOnUiThread(new UiRunnable(this, 1));
            });
        }
    }

    private static boolean hasMissingElevation(List tracks) {
        if (tracks != null) {
            for (Object track : tracks) {
                for (Object point : (List) track) {
                    if (((nz.co.lanmefen.topo.track.model.LatLngEle) point).getElevation() == null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Off the UI thread, after a fetch: the track with its new elevations is shown again. */
    public final void applyEntries(List entries) {
        onTrackLoaded(entries);
        runOnUiThread(new ActivityRunnable(this, 1));
    }

    /** The elevation fetch is over without new elevations. */
    public final void onLoadComplete() {
        fetchSignal = null;
    }

    /** The fetch progress: done of total points; a negative done hides the progress bar. */
    public final void showProgress(int done, int total) {
        if (progressPanel == null) {
            return;
        }
        if (done < 0) {
            progressPanel.setVisibility(View.GONE);
            return;
        }
        progressPanel.setVisibility(View.VISIBLE);
        progressBar.setIndeterminate(total <= 0);
        if (total > 0) {
            progressBar.setMax(total);
            progressBar.setProgress(done);
        }
    }
}
