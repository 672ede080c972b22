package nz.co.lanmefen.topo.track.edit;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

import nz.co.lanmefen.topo.view.CompassView_;

import unnamed.ActivityScope;
import unnamed.AppServices;
import unnamed.AreaRepository;
import unnamed.AxisFormatter;
import unnamed.BackgroundExecutor;
import unnamed.BackPressCallback;
import unnamed.BaseTrackMapActivity;
import unnamed.BillingManager;
import unnamed.CameraHelper;
import unnamed.ChartDataAction;
import unnamed.ChartPostAction;
import unnamed.ChartView;
import unnamed.ConnectivityReceiver;
import unnamed.ContextSetup;
import unnamed.DialogHelper;
import unnamed.EditClickHandler;
import unnamed.FileStorage2;
import unnamed.FocusChangeHandler;
import unnamed.ImportTask;
import unnamed.Injectable;
import unnamed.MapDataManager;
import unnamed.MapHelper;
import unnamed.MapOverlay;
import unnamed.MapState;
import unnamed.MapTarget;
import unnamed.MapTileProvider;
import unnamed.MarkerListener;
import unnamed.MaxAdViewPresenter;
import unnamed.ScaleHelper;
import unnamed.SearchFilterWatcher;
import unnamed.TrackChartSelectionListener;
import unnamed.TrackEvent;
import unnamed.TrackEventAction;
import unnamed.TrackFileStore;
import unnamed.UiHelper;
import unnamed.ValueHolder;
import unnamed.ViewHost;

/**
 * Edit ability for track files
 */
public final class EditTrackActivity_
        extends BaseTrackMapActivity
        implements ViewHost, Injectable
{
    /**
     * Fixed at 0, which is the value of Activity.RESULT_CANCELED.
     */
    public static final int resultCode;
    public final ActivityScope viewInjector = new ActivityScope(19);

    static {
        resultCode = 0;
    }

    public EditTrackActivity_() {
        new HashMap<>();
    }

    /** Reads the optional start values passed with the current intent. */
    public final void readExtras() {
        // Each key overwrites its field only when present, so missing keys keep their earlier
        // values. The stored values must be File, LatLng, Float and Boolean, or the casts throw
        // ClassCastException.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("current"))
                exportFile = (File)extras.getSerializable("current");
            if (extras.containsKey("position"))
                lastLatLng = (LatLng)extras.getParcelable("position");
            if (extras.containsKey("zoom"))
                minElevation = (Float)extras.getSerializable("zoom");
            if (extras.containsKey("bearing"))
                maxElevation = (Float)extras.getSerializable("bearing");
            if (extras.containsKey("activate"))
                showGrid = (Boolean)extras.getSerializable("activate");
        }
    }

    @Override
    public final void bindViews(ViewHost host) {
        rootLayout = host.findView(2131428157);
        trackName = (EditText)host.findView(2131427921);
        titleView = (TextView)host.findView(2131427922);
        mapLayout = host.findView(2131427840);
        CardView infoCard = (CardView)host.findView(2131427750);
        trackChart = (LineChart)host.findView(2131427578);
        trackDistanceText = (TextView)host.findView(2131427843);
        trackClimbText = (TextView)host.findView(2131427695);
        toggleEditFab = (FloatingActionButton)host.findView(2131428196);
        compassView = (CompassView_)host.findView(2131427596);
        offlineLayout = host.findView(2131427454);
        progressLayout = host.findView(2131427453);
        noConnectionLayout = host.findView(2131427631);
        mapOverlay = (MapOverlay)host.findView(2131428171);
        editDecreaseFab = (FloatingActionButton)host.findView(2131427684);
        pinFab = (FloatingActionButton)host.findView(2131427876);
        arrowImage = (ImageView)host.findView(2131428286);
        View untrimButton = host.findView(2131428167);
        View deleteSegButton = host.findView(2131427525);
        View editUndoButton = host.findView(2131427455);
        View editRedoButton = host.findView(2131427841);
        View resetTrackButton = host.findView(2131427632);
        View trimButton = host.findView(2131428133);
        View zoomInfoButton = host.findView(2131427889);
        View gridButton = host.findView(2131427790);
        View editButton = host.findView(2131428403);
        View saveTrackButton = host.findView(2131428404);
        View closeEditButton = host.findView(2131428402);
        View myLocationButton = host.findView(2131428238);
        View mapTypeButton = host.findView(2131427804);
        if (untrimButton != null)
            untrimButton.setOnClickListener(new EditClickHandler(this, 9));
        if (deleteSegButton != null)
            deleteSegButton.setOnClickListener(new EditClickHandler(this, 10));
        if (editUndoButton != null)
            editUndoButton.setOnClickListener(new EditClickHandler(this, 11));
        if (editRedoButton != null)
            editRedoButton.setOnClickListener(new EditClickHandler(this, 12));
        if (resetTrackButton != null)
            resetTrackButton.setOnClickListener(new EditClickHandler(this, 13));
        if (trimButton != null)
            trimButton.setOnClickListener(new EditClickHandler(this, 14));
        if (zoomInfoButton != null)
            zoomInfoButton.setOnClickListener(new EditClickHandler(this, 15));
        if (gridButton != null)
            gridButton.setOnClickListener(new EditClickHandler(this, 16));
        if (toggleEditFab != null)
            toggleEditFab.setOnClickListener(new EditClickHandler(this, 17));
        if (editDecreaseFab != null)
            editDecreaseFab.setOnClickListener(new EditClickHandler(this, 0));
        if (editButton != null)
            editButton.setOnClickListener(new EditClickHandler(this, 1));
        if (saveTrackButton != null)
            saveTrackButton.setOnClickListener(new EditClickHandler(this, 2));
        if (closeEditButton != null)
            closeEditButton.setOnClickListener(new EditClickHandler(this, 3));
        if (compassView != null)
            compassView.setOnClickListener(new EditClickHandler(this, 4));
        if (noConnectionLayout != null)
            noConnectionLayout.setOnClickListener(new EditClickHandler(this, 5));
        if (myLocationButton != null)
            myLocationButton.setOnClickListener(new EditClickHandler(this, 6));
        if (pinFab != null)
            pinFab.setOnClickListener(new EditClickHandler(this, 7));
        if (mapTypeButton != null)
            mapTypeButton.setOnClickListener(new EditClickHandler(this, 8));
        if (trackName != null)
            trackName.setOnFocusChangeListener(new FocusChangeHandler(this, 1));
        mapView = (SupportMapFragment)getSupportFragmentManager().findFragmentById(2131427838);
        TextView textview = (TextView)host.findView(2131427921);
        if (textview != null)
            textview.addTextChangedListener(new SearchFilterWatcher(this, 1));
        setupViews();
        AppServices.register(this);
        connectivityReceiver = new ConnectivityReceiver(this, 0);
        pendingEdits = new ArrayList<>();
        // When no file is passed, the name field stays empty and the screen edits a new track.
        if (exportFile != null)
            trackName.setText(dialogHelper.getDisplayName(exportFile));
        int color = getColor(2131099724);
        ColorStateList tintList = ColorStateList.valueOf(color);
        trackName.setBackgroundTintList(tintList);
        // Logged only while initialised is false. The saved state carries that flag across
        // recreation, so the event is not logged again after a rotation.
        if (!initialised) {
            if (exportFile == null) {
                // The two events differ only in the second id: one for a new track, one for
                // editing an existing file.
                state.logEvent(2132017267, 2132017424);
            } else {
                state.logEvent(2132017267, 2132017428);
            }
        }
        trackChart.setScaleYEnabled(false);
        trackChart.getLegend().setEnabled(false);
        trackChart.getDescription().setText("");
        // Value labels are never suppressed because of the number of entries.
        trackChart.setMaxVisibleValueCount(Integer.MAX_VALUE);
        ChartView marker = new ChartView(this);
        // Called directly because this marker view is built in code rather than inflated.
        marker.onFinishInflate();
        trackChart.setMarker(marker);
        XAxis xAxis = trackChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setYOffset(-locationHelper.dpToPx(3));
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(getColor(2131100035));
        xAxis.setValueFormatter(new AxisFormatter(this, 0));
        YAxis leftAxis = trackChart.getAxisLeft();
        // Only the right axis shows elevation labels. The left axis is hidden so the labels sit
        // only inside the chart on the right.
        leftAxis.setEnabled(false);
        YAxis rightAxis = trackChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLinesBehindData(false);
        rightAxis.setTextColor(getColor(2131100035));
        rightAxis.setGridColor(getColor(2131100036));
        rightAxis.setValueFormatter(new AxisFormatter(this, 1));
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        rightAxis.setXOffset(-3f);
        rightAxis.setYOffset(-7f);
        rightAxis.setLabelCount(5);
        trackChart.setOnChartValueSelectedListener(new TrackChartSelectionListener(this));
        trackChart.setOnChartGestureListener(markerListener = new MarkerListener(this, trackChart));
        mapLayout.setVisibility(View.INVISIBLE);
        // The track load runs through handleEvent, so it happens on the background executor.
        handleEvent(new TrackEventAction(13, this));
        getOnBackPressedDispatcher().addCallback(new BackPressCallback(this, 3));
        // The result stays 0 (canceled) unless a later step sets another.
        setResult(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityScope previous = ActivityScope.current;
        ActivityScope.current = viewInjector;
        ActivityScope.enter(this);
        uiHelper = UiHelper.getAltInstance(this);
        cameraHelper = CameraHelper.getInstance(this);
        storage = TrackFileStore.getInstance(this);
        analytics = MapTileProvider.getOfflineInstance(this);
        ContextSetup.apply(this);
        clipboardHelper = MapTileProvider.getInstance(this);
        dialogHelper = FileStorage2.getInstance(this);
        overlayLayout = AreaRepository.getLayoutInstance(this);
        locationHelper = UiHelper.getAltInstance(this);
        prefs = ValueHolder.getPrimary(this);
        mapUtils = MapHelper.getInstance(this);
        // The shared edit state is created once per process. It keeps the application context, so
        // it outlives this activity and its edits survive recreation.
        if (MapState.instance == null) {
            // No activity scope is current while the shared state is built. The previous scope is
            // restored afterwards.
            ActivityScope prev = ActivityScope.current;
            ActivityScope.current = null;
            Context appContext = getApplicationContext();
            MapState state = new MapState();
            state.busy = new AtomicBoolean();
            state.context = appContext;
            MapState.instance = state;
            ValueHolder.getPrimary((Context)state.context);
            ActivityScope.current = prev;
        }
        fileManager = MapState.instance;
        overlayLoader = AreaRepository.getLoaderInstance(this);
        textUtils = DialogHelper.getInstance(this);
        bus = AppServices.getInstance(this);
        lifecycleHelper = UiHelper.getInstance(this);
        manualLocationHelper = BillingManager.getInstance(this);
        layoutHelper = MaxAdViewPresenter.create(this);
        constantsProvider = ScaleHelper.create(this);
        state = MapDataManager.getMainInstance(this);
        helper = new MapTarget();
        // Extras are read before the saved state, and before super.onCreate, so the base class
        // sees them.
        readExtras();
        if (savedInstanceState != null) {
            initialised = savedInstanceState.getBoolean("initialised");
            busy = savedInstanceState.getBoolean("saving");
            satelliteMode = savedInstanceState.getBoolean("satellite");
        }
        super.onCreate(savedInstanceState);
        ActivityScope.current = previous;
        setContentView(2131623971);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("initialised", initialised);
        // The keys here must match the ones read back in onCreate.
        outState.putBoolean("saving", busy);
        outState.putBoolean("satellite", satelliteMode);
    }

    @Override
    public final void handleEvent(TrackEvent event) {
        // Every event is handled off the UI thread.
        BackgroundExecutor.execute(new ImportTask(this, event));
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.inject(this);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent replaces only the values whose keys it carries.
        readExtras();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.inject(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.inject(this);
    }

    /** Loads the track file into the shared edit state if needed, then builds the elevation chart data. */
    public static void loadChartData(EditTrackActivity_ activity, TrackEvent event) {
        // The file is loaded only when the shared state is not ready. Edits kept in the shared
        // state are therefore reused instead of being reloaded from disk.
        if (!activity.fileManager.isReady()) {
            MapState manager = activity.fileManager;
            List segments = activity.storage.loadSegments(activity.exportFile);
            List points = activity.storage.loadPoints(activity.exportFile);
            AtomicBoolean ready = (AtomicBoolean)manager.busy;
            // The flag is false while the lists are replaced and true once they are complete.
            ready.set(false);
            manager.segments = new ArrayList<>();
            manager.points = new ArrayList<>(points);
            // An empty file still gets one empty segment, so there is always a current segment to
            // add points to.
            if (segments.isEmpty()) {
                ArrayList segment = (ArrayList)(manager.currentSegment = new ArrayList<>());
                ((ArrayList)manager.segments).add(segment);
            } else {
                for (List existing : (List<List>) segments) {
                    // Each segment is copied. currentSegment ends as the last one: a file with 3
                    // segments gives 3 copies, and the third is current.
                    ArrayList segment = (ArrayList)(manager.currentSegment = new ArrayList<>(existing));
                    ((ArrayList)manager.segments).add(segment);
                }
            }
            // The undo history is reset whenever the file is reloaded.
            manager.undoStack = new Stack<>();
            ready.set(true);
        }
        LineData chartData;
        // Chart data is built under chartLock, so this build and redrawChart never interleave.
        synchronized (activity.chartLock) {
            LineDataSet dataSet = activity.createElevationDataSet(activity.buildElevationEntries(activity.fileManager.getElevationPoints()));
            chartData = new LineData(dataSet);
        }
        activity.runOnUiThread(new ChartDataAction(2, activity, chartData, event));
    }

    public static void redrawChart(EditTrackActivity_ activity) {
        // The flag is cleared before the rebuild starts.
        activity.busyFlag.set(false);
        LineData chartData;
        synchronized (activity.chartLock) {
            LineDataSet dataSet = activity.createElevationDataSet(activity.buildElevationEntries(activity.fileManager.getElevationPoints()));
            chartData = new LineData(dataSet);
        }
        activity.runOnUiThread(new ChartPostAction(23, activity, chartData));
    }
}
