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
import com.google.android.gms.maps.MapsInitializer;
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
    public static final int INITIAL_STATE = 0;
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
        rootView = host.findView(2131428157);
        nameField = (EditText)host.findView(2131427921);
        titleView = (TextView)host.findView(2131427922);
        mapContainer = host.findView(2131427840);
        CardView infoCard = (CardView)host.findView(2131427750);
        elevationChart = (LineChart)host.findView(2131427578);
        distanceLabel = (TextView)host.findView(2131427843);
        climbLabel = (TextView)host.findView(2131427695);
        toggleFab = (FloatingActionButton)host.findView(2131428196);
        compassView = (CompassView_)host.findView(2131427596);
        offlineBanner = host.findView(2131427454);
        progressPanel = host.findView(2131427453);
        errorPanel = host.findView(2131427631);
        mapOverlay = (MapOverlay)host.findView(2131428171);
        zoomFab = (FloatingActionButton)host.findView(2131427684);
        locateFab = (FloatingActionButton)host.findView(2131427876);
        compassImage = (ImageView)host.findView(2131428286);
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
        layersButton = (ImageView)mapTypeButton;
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
        if (toggleFab != null)
            toggleFab.setOnClickListener(new EditClickHandler(this, 17));
        if (zoomFab != null)
            zoomFab.setOnClickListener(new EditClickHandler(this, 0));
        if (editButton != null)
            editButton.setOnClickListener(new EditClickHandler(this, 1));
        if (saveTrackButton != null)
            saveTrackButton.setOnClickListener(new EditClickHandler(this, 2));
        if (closeEditButton != null)
            closeEditButton.setOnClickListener(new EditClickHandler(this, 3));
        if (compassView != null)
            compassView.setOnClickListener(new EditClickHandler(this, 4));
        if (errorPanel != null)
            errorPanel.setOnClickListener(new EditClickHandler(this, 5));
        if (myLocationButton != null)
            myLocationButton.setOnClickListener(new EditClickHandler(this, 6));
        if (locateFab != null)
            locateFab.setOnClickListener(new EditClickHandler(this, 7));
        if (mapTypeButton != null)
            mapTypeButton.setOnClickListener(new EditClickHandler(this, 8));
        if (nameField != null)
            nameField.setOnFocusChangeListener(new FocusChangeHandler(this, 1));
        mapFragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(2131427838);
        TextView textview = (TextView)host.findView(2131427921);
        if (textview != null)
            textview.addTextChangedListener(new SearchFilterWatcher(this, 1));
        setupViews();
        AppServices.register(this);
        connectivityReceiver = new ConnectivityReceiver(this, 0);
        trackPoints = new ArrayList<>();
        // When no file is passed, the name field stays empty and the screen edits a new track.
        if (exportFile != null)
            nameField.setText(dialogHelper.getBaseName(exportFile));
        int color = getColor(2131099724);
        ColorStateList tintList = ColorStateList.valueOf(color);
        nameField.setBackgroundTintList(tintList);
        // Logged only while initialised is false. The saved state carries that flag across
        // recreation, so the event is not logged again after a rotation.
        if (!dirty) {
            if (exportFile == null) {
                // The two events differ only in the second id: one for a new track, one for
                // editing an existing file.
                mapDataManager.trackEvent(2132017267, 2132017424);
            } else {
                mapDataManager.trackEvent(2132017267, 2132017428);
            }
        }
        elevationChart.setScaleYEnabled(false);
        elevationChart.getLegend().setEnabled(false);
        elevationChart.getDescription().setText("");
        // Value labels are never suppressed because of the number of entries.
        elevationChart.setMaxVisibleValueCount(Integer.MAX_VALUE);
        ChartView marker = new ChartView(this);
        // Called directly because this marker view is built in code rather than inflated.
        marker.onFinishInflate();
        elevationChart.setMarker(marker);
        XAxis xAxis = elevationChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setYOffset(-tinter.dpToPx(3));
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(getColor(2131100035));
        xAxis.setValueFormatter(new AxisFormatter(this, 0));
        YAxis leftAxis = elevationChart.getAxisLeft();
        // Only the right axis shows elevation labels. The left axis is hidden so the labels sit
        // only inside the chart on the right.
        leftAxis.setEnabled(false);
        YAxis rightAxis = elevationChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLinesBehindData(false);
        rightAxis.setTextColor(getColor(2131100035));
        rightAxis.setGridColor(getColor(2131100036));
        rightAxis.setValueFormatter(new AxisFormatter(this, 1));
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        rightAxis.setXOffset(-3f);
        rightAxis.setYOffset(-7f);
        rightAxis.setLabelCount(5);
        elevationChart.setOnChartValueSelectedListener(new TrackChartSelectionListener(this));
        elevationChart.setOnChartGestureListener(markerListener = new MarkerListener(this, elevationChart));
        mapContainer.setVisibility(View.INVISIBLE);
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
        flags = UiHelper.getAltInstance(this);
        iconFactory = CameraHelper.getInstance(this);
        prefsStore = TrackFileStore.getInstance(this);
        topoTiles = MapTileProvider.getOfflineInstance(this);
        MapsInitializer.initialize(this);
        satelliteTiles = MapTileProvider.getInstance(this);
        dialogHelper = FileStorage2.getInstance(this);
        toaster = AreaRepository.getInstance(this);
        tinter = UiHelper.getAltInstance(this);
        distanceCalculator = ValueHolder.getPrimary(this);
        mapStyler = MapHelper.getInstance(this);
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
        trackManager = MapState.instance;
        featureFlags = AreaRepository.getInstance(this);
        dialogManager = DialogHelper.getInstance(this);
        busRegistrar = AppServices.getInstance(this);
        tinter2 = UiHelper.getInstance(this);
        billingManager = BillingManager.getInstance(this);
        maxAdViewPresenter = MaxAdViewPresenter.create(this);
        scaleHelper = ScaleHelper.getInstance(this);
        mapDataManager = MapDataManager.getMainInstance(this);
        keyState = new MapTarget();
        // Extras are read before the saved state, and before super.onCreate, so the base class
        // sees them.
        readExtras();
        if (savedInstanceState != null) {
            dirty = savedInstanceState.getBoolean("initialised");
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
        outState.putBoolean("initialised", dirty);
        // The keys here must match the ones read back in onCreate.
        outState.putBoolean("saving", busy);
        outState.putBoolean("satellite", satelliteMode);
    }

    @Override
    public final void handleEvent(TrackEvent event) {
        // Every event is handled off the UI thread.
        BackgroundExecutor.execute(new ImportTask(20, this, event));
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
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
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    /** Loads the track file into the shared edit state if needed, then builds the elevation chart data. */
    public static void loadChartData(EditTrackActivity_ activity, TrackEvent event) {
        // The file is loaded only when the shared state is not ready. Edits kept in the shared
        // state are therefore reused instead of being reloaded from disk.
        if (!activity.trackManager.isReady()) {
            MapState manager = activity.trackManager;
            List segments = activity.prefsStore.readZipTracks(activity.exportFile);
            List points = activity.prefsStore.readGpxTracks(activity.exportFile);
            AtomicBoolean ready = (AtomicBoolean)manager.busy;
            // The flag is false while the lists are replaced and true once they are complete.
            ready.set(false);
            manager.segments = new ArrayList<>();
            manager.markers = new ArrayList<>(points);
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
        synchronized (activity.lock) {
            LineDataSet dataSet = activity.createElevationDataSet(activity.buildElevationEntries(activity.trackManager.getElevationPoints()));
            chartData = new LineData(dataSet);
        }
        activity.runOnUiThread(new ChartDataAction(2, activity, chartData, event));
    }

    public static void redrawChart(EditTrackActivity_ activity) {
        // The flag is cleared before the rebuild starts.
        activity.busyFlag.set(false);
        LineData chartData;
        synchronized (activity.lock) {
            LineDataSet dataSet = activity.createElevationDataSet(activity.buildElevationEntries(activity.trackManager.getElevationPoints()));
            chartData = new LineData(dataSet);
        }
        activity.runOnUiThread(new ChartPostAction(23, activity, chartData));
    }
}
