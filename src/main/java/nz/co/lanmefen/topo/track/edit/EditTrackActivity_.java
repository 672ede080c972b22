/*
 * Runs the editor for a track file. Start values come from the intent extras and are read again
 * whenever the intent is replaced. onCreate gathers helpers under this activity's scope and
 * creates the shared MapState once per process. bindViews wires the editor buttons through
 * EditClickHandler, configures the elevation chart and passes a first event to handleEvent, which
 * queues every event as an ImportTask on the background executor. loadChartData fills the shared
 * MapState from exportFile if it is not ready yet. It and redrawChart both build the chart data
 * under lock and post it to the UI thread.
 */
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
import nz.co.lanmefen.topo.R;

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
    public static final int resultCode;
    public static final int INITIAL_STATE = 0;
    /**
     * This scope is made ActivityScope.current for the length of onCreate and is told about every
     * content view change below.
     */
    public final ActivityScope viewInjector = new ActivityScope(19);

    static {
        resultCode = 0;
    }

    public EditTrackActivity_() {
        new HashMap<>();
    }

    /** Reads the optional start values passed with the current intent. */
    public final void readExtras() {
        // A missing key leaves its field as it was. Values read through getSerializable must have
        // the cast type, or the cast throws.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("current"))
                exportFile = (File)extras.getSerializable("current");
            if (extras.containsKey("position"))
                lastLatLng = (LatLng)extras.getParcelable("position");
            // The "zoom" and "bearing" extras are stored as Floats in minElevation and
            // maxElevation.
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
        rootView = host.findView(R.id.root_view);
        nameField = (EditText)host.findView(R.id.track_name);
        titleView = (TextView)host.findView(R.id.track_name_error);
        mapContainer = host.findView(R.id.map_layout);
        CardView infoCard = (CardView)host.findView(R.id.info_card);
        elevationChart = (LineChart)host.findView(R.id.elevation_chart);
        distanceLabel = (TextView)host.findView(R.id.track_distance);
        climbLabel = (TextView)host.findView(R.id.track_climb);
        toggleFab = (FloatingActionButton)host.findView(R.id.toggle_range);
        compassView = (CompassView_)host.findView(R.id.compass);
        offlineBanner = host.findView(R.id.ad_banner);
        progressPanel = host.findView(R.id.ad_container);
        errorPanel = host.findView(R.id.ad_placeholder);
        mapOverlay = (MapOverlay)host.findView(R.id.map_overlay);
        zoomFab = (FloatingActionButton)host.findView(R.id.remove_point);
        locateFab = (FloatingActionButton)host.findView(R.id.pin);
        compassImage = (ImageView)host.findView(R.id.compass_arrow);
        View untrimButton = host.findView(R.id.cut_range);
        View deleteSegButton = host.findView(R.id.delete_segment);
        View editUndoButton = host.findView(R.id.undo);
        View editRedoButton = host.findView(R.id.redo);
        View resetTrackButton = host.findView(R.id.reset_track);
        View trimButton = host.findView(R.id.trim);
        View zoomInfoButton = host.findView(R.id.zoom_track);
        View gridButton = host.findView(R.id.grid);
        View editButton = host.findView(R.id.new_segment);
        View saveTrackButton = host.findView(R.id.save_track);
        View closeEditButton = host.findView(R.id.close_editor);
        View myLocationButton = host.findView(R.id.my_location);
        View mapTypeButton = host.findView(R.id.map_type);
        layersButton = (ImageView)mapTypeButton;
        // Each EditClickHandler index selects which action the shared handler runs. A button that
        // is missing from the layout gets no listener.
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
        mapFragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map);
        // The same track_name view gets the text watcher, while nameField gets the focus handler.
        TextView textview = (TextView)host.findView(R.id.track_name);
        if (textview != null)
            textview.addTextChangedListener(new SearchFilterWatcher(this, 1));
        setupViews();
        AppServices.register(this);
        connectivityReceiver = new ConnectivityReceiver(this, 0);
        trackPoints = new ArrayList<>();
        // When editing an existing file, the name field starts with the base name of that file.
        if (exportFile != null)
            nameField.setText(dialogHelper.getBaseName(exportFile));
        int color = getColor(R.color.icon_active);
        ColorStateList tintList = ColorStateList.valueOf(color);
        // nameField is used here without a null check, so the layout must contain track_name.
        nameField.setBackgroundTintList(tintList);
        // The analytics event is skipped when the initialised flag is true. onCreate restores that
        // flag from saved state. The event records either a new track or an edit of exportFile.
        if (!initialised) {
            if (exportFile == null) {
                mapDataManager.trackEvent(R.string.event_track_editor, R.string.event_track_new);
            } else {
                mapDataManager.trackEvent(R.string.event_track_editor, R.string.event_track_edit);
            }
        }
        elevationChart.setScaleYEnabled(false);
        elevationChart.getLegend().setEnabled(false);
        elevationChart.getDescription().setText("");
        // No cap on the number of entries before the chart stops drawing value labels.
        elevationChart.setMaxVisibleValueCount(Integer.MAX_VALUE);
        ChartView marker = new ChartView(this);
        // The marker view is built in code, not inflated, so onFinishInflate is called by hand
        // before use.
        marker.onFinishInflate();
        elevationChart.setMarker(marker);
        XAxis xAxis = elevationChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        // The x-axis labels sit inside the chart at the bottom and are pulled up by 3 dp.
        xAxis.setYOffset(-tinter.dpToPx(3));
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(getColor(R.color.chart_axis_text));
        xAxis.setValueFormatter(new AxisFormatter(this, 0));
        YAxis leftAxis = elevationChart.getAxisLeft();
        leftAxis.setEnabled(false);
        YAxis rightAxis = elevationChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLinesBehindData(false);
        rightAxis.setTextColor(getColor(R.color.chart_axis_text));
        rightAxis.setGridColor(getColor(R.color.chart_grid));
        rightAxis.setValueFormatter(new AxisFormatter(this, 1));
        // Only the right axis shows labels. They are drawn inside the chart, nudged by -3 and -7,
        // and limited to 5 labels.
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        rightAxis.setXOffset(-3f);
        rightAxis.setYOffset(-7f);
        rightAxis.setLabelCount(5);
        elevationChart.setOnChartValueSelectedListener(new TrackChartSelectionListener(this));
        // markerListener keeps the gesture listener so other code can reach it.
        elevationChart.setOnChartGestureListener(markerListener = new MarkerListener(this, elevationChart));
        // The map container stays invisible at this point.
        mapContainer.setVisibility(View.INVISIBLE);
        // This first event goes through handleEvent, so its work runs on the background executor.
        handleEvent(new TrackEventAction(13, this));
        getOnBackPressedDispatcher().addCallback(new BackPressCallback(this, 3));
        // 0 is Activity.RESULT_CANCELED, the result the caller gets unless it is changed later.
        setResult(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The outer scope is kept so it can be put back once super.onCreate returns.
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
        // MapState is created once per process, using the application context. The current scope
        // is cleared during creation and restored right after.
        if (MapState.instance == null) {
            ActivityScope prev = ActivityScope.current;
            ActivityScope.current = null;
            Context appContext = getApplicationContext();
            MapState state = new MapState();
            state.busy = new AtomicBoolean();
            state.context = appContext;
            MapState.instance = state;
            ValueHolder.getPrimary(state.context);
            ActivityScope.current = prev;
        }
        // Every editor instance shares this one MapState, so the edit state lives in a static
        // field rather than in the activity.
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
        // Extras are read before saved state is restored, so the restored flags below override any
        // values the extras set.
        readExtras();
        if (savedInstanceState != null) {
            initialised = savedInstanceState.getBoolean("initialised");
            // The bundle keys "initialised", "saving" and "satellite" must match those written in
            // onSaveInstanceState.
            busy = savedInstanceState.getBoolean("saving");
            satelliteMode = savedInstanceState.getBoolean("satellite");
        }
        super.onCreate(savedInstanceState);
        ActivityScope.current = previous;
        // The layout is set after the outer scope is restored. The override below then notifies
        // viewInjector.
        setContentView(R.layout.activity_edit_track);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("initialised", initialised);
        outState.putBoolean("saving", busy);
        outState.putBoolean("satellite", satelliteMode);
    }

    @Override
    public final void handleEvent(TrackEvent event) {
        // Every event runs on the background executor, so nothing here blocks the UI thread.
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
        // A replaced intent's extras overwrite the fields that readExtras sets.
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
        // The file is read only when the shared state is not ready. Otherwise the existing edit
        // state is kept and only the chart is rebuilt.
        if (!activity.trackManager.isReady()) {
            MapState manager = activity.trackManager;
            List segments = activity.prefsStore.readZipTracks(activity.exportFile);
            List points = activity.prefsStore.readGpxTracks(activity.exportFile);
            AtomicBoolean ready = manager.busy;
            // busy is cleared while the lists are replaced and set again at the end.
            ready.set(false);
            manager.segments = new ArrayList<>();
            // markers is a copy of the points, not the list returned by the store.
            manager.markers = new ArrayList<>(points);
            // With no stored segments, one empty segment is created. This guarantees at least one
            // segment and a non-null currentSegment.
            if (segments.isEmpty()) {
                ArrayList segment = (ArrayList)(manager.currentSegment = new ArrayList<>());
                ((ArrayList)manager.segments).add(segment);
            } else {
                for (List existing : (List<List>) segments) {
                    // Each stored segment is copied. For example, three segments give three
                    // copies, and currentSegment ends as the third copy.
                    ArrayList segment = (ArrayList)(manager.currentSegment = new ArrayList<>(existing));
                    ((ArrayList)manager.segments).add(segment);
                }
            }
            // A fresh undo stack means no undo history carries over from earlier edits.
            manager.undoStack = new Stack<>();
            ready.set(true);
        }
        LineData chartData;
        // The chart data is built while holding activity.lock, the same lock redrawChart uses, so
        // the two builds never overlap.
        synchronized (activity.lock) {
            LineDataSet dataSet = activity.createElevationDataSet(activity.buildElevationEntries(activity.trackManager.getElevationPoints()));
            chartData = new LineData(dataSet);
        }
        // The built data and the original event go to the UI thread, which is where the chart must
        // be updated.
        activity.runOnUiThread(new ChartDataAction(2, activity, chartData, event));
    }

    /**
     * Rebuilds the chart from the current shared state without reading the file, then posts the
     * result to the UI thread.
     */
    public static void redrawChart(EditTrackActivity_ activity) {
        // busyFlag is cleared before the rebuild begins.
        activity.busyFlag.set(false);
        LineData chartData;
        synchronized (activity.lock) {
            LineDataSet dataSet = activity.createElevationDataSet(activity.buildElevationEntries(activity.trackManager.getElevationPoints()));
            chartData = new LineData(dataSet);
        }
        activity.runOnUiThread(new ChartPostAction(23, activity, chartData));
    }
}
