/*
 * Builds the offline-map download panel and hooks its rows to one click listener class. The
 * constructor takes shared helpers from the context and starts with the topographic layer chosen.
 * onFinishInflate inflates the layout once, then bindViews stores the rows and icons the
 * superclass updates and gives each button its own listener kind.
 */
package nz.co.lanmefen.topo.view;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AppServices;
import unnamed.AreaRepository;
import unnamed.CameraHelper;
import unnamed.R;
import unnamed.SnapshotClickListener;
import unnamed.TileDownloadPanel;
import unnamed.TrackFileStore;
import unnamed.UiHelper;

/**
 * The offline-map download panel, built in the AndroidAnnotations manner: the constructor gets the
 * helpers, onFinishInflate inflates the panel's layout, binds its views and its buttons (close,
 * the topographic/satellite/shading layers, the extra zoom level and the track tiles).
 */
public final class SnapshotView_ extends TileDownloadPanel {

    public static final int INITIAL_STATE = 0;

    /**
     * Stops a second call to onFinishInflate from inflating and binding again.
     */
    private boolean alreadyInflated;

    public SnapshotView_(Context context) {
        this(context, null);
    }

    public SnapshotView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.tileMath = CameraHelper.getInstance(context);
        this.layoutHelper = UiHelper.getInstance(context);
        this.storageHelper = UiHelper.getAltInstance(context);
        this.preferences = AreaRepository.getInstance(context);
        this.snapshotSource = TrackFileStore.getInstance(context);
        this.settingsStore = AppServices.getInstance(context);
        // The topographic layer starts chosen for each new panel.
        this.showTopographic = true;
    }

    /**
     * Calls onFinishInflate by hand, since a view made in code gets no call from XML inflation.
     */
    public static SnapshotView_ build(Context context) {
        SnapshotView_ view = new SnapshotView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.view_snapshot, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    /**
     * No lookup is null-checked; every id must exist in the layout or setting a listener fails.
     */
    private void bindViews() {
        sizeText = findViewById(R.id.snapshot_size);
        warningText = findViewById(R.id.snapshot_warning);
        zoomText = findViewById(R.id.snapshot_zoom);
        topographicIcon = findViewById(R.id.snapshot_topographic_icon);
        satelliteIcon = findViewById(R.id.snapshot_satellite_icon);
        shadingIcon = findViewById(R.id.snapshot_shading_icon);
        extraZoomIcon = findViewById(R.id.snapshot_extra_zoom_icon);
        trackIcon = findViewById(R.id.snapshot_track_icon);
        infoRow = findViewById(R.id.snapshot_info_row);
        topographicRow = findViewById(R.id.snapshot_topographic_row);
        satelliteRow = findViewById(R.id.snapshot_satellite_row);
        trackRow = findViewById(R.id.snapshot_track_row);
        loadingRow = findViewById(R.id.snapshot_loading_row);
        zoomHintRow = findViewById(R.id.snapshot_zoom_hint_row);
        // Listeners differ only by kind, 0 to 5 for close, topographic, satellite, shading, extra
        // zoom and track, so each kind must stay with its row. The close and shading rows are only
        // looked up here, not stored.
        findViewById(R.id.snapshot_close).setOnClickListener(new SnapshotClickListener(this, 0));
        topographicRow.setOnClickListener(new SnapshotClickListener(this, 1));
        satelliteRow.setOnClickListener(new SnapshotClickListener(this, 2));
        findViewById(R.id.snapshot_shading_row).setOnClickListener(new SnapshotClickListener(this, 3));
        zoomHintRow.setOnClickListener(new SnapshotClickListener(this, 4));
        trackRow.setOnClickListener(new SnapshotClickListener(this, 5));
    }
}
