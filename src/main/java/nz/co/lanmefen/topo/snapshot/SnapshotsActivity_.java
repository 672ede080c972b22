/*
 * Sets up the offline-maps screen on SnapshotMapBase. onCreate fills the base class's stores, tile
 * providers and helpers while scope is ActivityScope.current. It restores the earlier scope after
 * super.onCreate and then sets the layout, and each setContentView overload hands the activity to
 * scope. bindViews takes the views from the host it is given and wires the download, layer and
 * cache-icon clicks; the map itself is reached only through getMapAsync callbacks. onPanelEvent
 * reacts to the panel's close event on the main thread.
 */
package nz.co.lanmefen.topo.snapshot;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nz.co.lanmefen.topo.view.SnapshotView_;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityScope;
import unnamed.AppServices;
import unnamed.AreaRepository;
import unnamed.BillingManager;
import unnamed.CameraHelper;
import unnamed.DialogHelper;
import unnamed.DiskCache;
import unnamed.IntentBuilder;
import unnamed.MapDataManager;
import unnamed.MapReadyHandler2;
import unnamed.MapTileProvider;
import unnamed.MaxAdViewPresenter;
import unnamed.R;
import unnamed.SharedInstanceHolder;
import unnamed.SnapshotEvent;
import unnamed.SnapshotMapBase;
import unnamed.SnapshotStore;
import unnamed.UiHelper;
import unnamed.ViewHook;
import unnamed.ViewHost;

/**
 * The offline-maps screen, built in the AndroidAnnotations manner on SnapshotMapBase: the saved
 * snapshots drawn on the map, the cache size, and a download of the area in view. The download
 * button downloads the view (after the panel's estimate and a confirmation), the layer button
 * switches between topographic and satellite tiles, the cache icon shows or hides a marker on
 * each snapshot; tapping a snapshot shows its details in the panel, whose close button hides it.
 */
public final class SnapshotsActivity_ extends SnapshotMapBase implements ViewHook, ViewHost {

    public static final int INITIAL_STATE = 0;

    /**
     * Made ActivityScope.current for the span of onCreate, and told of each content change.
     */
    public final ActivityScope scope = new ActivityScope(19);

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context, SnapshotsActivity_.class);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.scope.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.scope.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.scope.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityScope previous = ActivityScope.current;
        ActivityScope.current = this.scope;
        ActivityScope.enter(this);
        this.flags = UiHelper.getAltInstance(this);
        this.viewFader = MaxAdViewPresenter.create(this);
        this.snapshotStore = SnapshotStore.getInstance(this);
        this.viewHelper = UiHelper.getInstance(this);
        this.appState = BillingManager.getInstance(this);
        this.offlineState = SharedInstanceHolder.getInstance(this);
        this.defaultTiles = MapTileProvider.getOfflineInstance(this);
        this.satelliteTiles = MapTileProvider.getInstance(this);
        this.eventBusHelper = AppServices.getInstance(this);
        this.messenger = AreaRepository.getInstance(this);
        this.mapRenderer = DialogHelper.getInstance(this);
        this.mapStyler = CameraHelper.getInstance(this);
        this.polygonFactory = CameraHelper.getInstance(this);
        this.logger = MapDataManager.getMainInstance(this);
        this.diskCache = DiskCache.getInstance(this);
        this.settings = AreaRepository.getInstance(this);
        // Every dependency above is assigned before super.onCreate, so the base class can use them
        // while it creates itself; the previous scope is put back right after.
        super.onCreate(savedInstanceState);
        ActivityScope.current = previous;
        // The layout is set last, once the scope is restored.
        setContentView(R.layout.activity_snapshots);
    }

    @Override
    public void bindViews(ViewHost host) {
        rootView = host.findViewById(R.id.snapshots_root);
        controlsBar = host.findViewById(R.id.snapshots_controls);
        offlineBanner = host.findViewById(R.id.snapshots_banner);
        adView = host.findViewById(R.id.snapshots_ad);
        statusView = host.findViewById(R.id.snapshots_status);
        primaryFab = (FloatingActionButton) host.findViewById(R.id.snapshots_download);
        toggleFab = (FloatingActionButton) host.findViewById(R.id.snapshots_layer);
        emptyView = host.findViewById(R.id.snapshots_empty);
        emptyHint = host.findViewById(R.id.snapshots_hint);
        cacheInfoPanel = host.findViewById(R.id.snapshots_info);
        cacheLimit = (SnapshotView_) host.findViewById(R.id.snapshots_panel);
        cacheIcon = (ImageView) host.findViewById(R.id.snapshots_cache_icon);
        cacheSizeLabel = (TextView) host.findViewById(R.id.snapshots_cache_size);
        loadingBar = (ProgressBar) host.findViewById(R.id.snapshots_loading);
        // The map is a fragment, so it comes from the support fragment manager, not from the host.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.snapshots_map);
        applyEdgeToEdge();
        // getMapAsync calls the handler once the GoogleMap is ready, which may be after the tap;
        // the download uses the handler built with 3.
        primaryFab.setOnClickListener(v -> mapFragment.getMapAsync(new MapReadyHandler2(this, 3)));
        toggleFab.setOnClickListener(v -> {
            satelliteMode = !satelliteMode;
            // satelliteMode is flipped before the map is requested, so the handler built with 4
            // already sees the new mode.
            mapFragment.getMapAsync(new MapReadyHandler2(this, 4));
        });
        cacheIcon.setOnClickListener(v -> toggleMarkers());
        // The Up arrow is shown only when an action bar exists; onSupportNavigateUp then closes
        // the screen.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * EventBus delivers this on the main thread, so the animation can touch views; any event other
     * than CLOSE is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanelEvent(SnapshotEvent event) {
        if (event == SnapshotEvent.CLOSE) {
            animateHeaderOut();
        }
    }
}
