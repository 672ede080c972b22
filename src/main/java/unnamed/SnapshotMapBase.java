/*
 * Base activity for a map screen that outlines stored snapshots as polygons, can show a marker per
 * snapshot, and reports disk-cache size. onStart registers for bus events, sets the controls for
 * online or offline use and requests the map. The event handlers redraw outlines, restore the
 * controls after a cache clear, or swap the ad view for the status view. Map-ready handlers and
 * listeners receive this activity and share its polygon list, marker list and mode flags.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import nz.co.lanmefen.topo.snapshot.Snapshot;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class SnapshotMapBase extends BaseEdgeToEdgeActivity {

    @Override
    public final View getContentView() {
        return this.rootView;
    }

    public View rootView;
    public View controlsBar;
    public MaxAdViewPresenter viewFader;
    public SnapshotStore snapshotStore;
    public UiHelper viewHelper;
    public BillingManager appState;
    public TileDownloadPanel cacheLimit;

    public View offlineBanner;
    public SharedInstanceHolder offlineState;
    public FloatingActionButton primaryFab;
    /**
     * Set only when onStart finds the app offline; every path that replaces or stops it shuts it
     * down first and sets it back to null.
     */
    public ScheduledExecutorService refreshExecutor;
    public MapTileProvider defaultTiles;
    public MapTileProvider satelliteTiles;
    public SupportMapFragment mapFragment;
    public AppServices eventBusHelper;
    public View emptyView;
    public AreaRepository messenger;

    // member vars
    public boolean markersVisible;
    /**
     * Set on the first setupMap call, so the default camera view is shown only once per activity
     * instance.
     */
    public boolean tilesLoaded;
    /**
     * Selects the satellite tile provider and white outlines instead of the default tiles and
     * light blue outlines.
     */
    public boolean satelliteMode;

    public final void loadSnapshot(int minZoom, int maxZoom, Snapshot snapshot) {
        // No load starts while the download service reports RUNNING, and a message is shown
        // instead; otherwise the load waits for the map through SnapshotLoadTask.
        if (SnapshotDownloadService.STATE.get() == TaskState.RUNNING) {
            this.messenger.showMessage(R.string.snapshot_load_in_progress, 2);
            return;
        }

        this.mapFragment.getMapAsync(new SnapshotLoadTask(this, minZoom, maxZoom, snapshot));
    }

    public DialogHelper mapRenderer;
    public CameraHelper mapStyler;

    public CameraHelper polygonFactory;
    public ImageView cacheIcon;
    public MapDataManager logger;
    public TextView cacheSizeLabel;
    public DiskCache diskCache;

    public final void updateCacheSize() {
        try {
            // The size is treated as bytes: 1.5e9 is at least 1<<30 (1073741824) and shows as
            // about 1.40 GB, while 5e8 shows as about 476.8 MB.
            double size = this.diskCache.cache.size();
            if (size >= (double)(1 << 30)) {
                this.cacheSizeLabel.setText(this.getString(R.string.cache_size_gb, size / (1<<30)));
            } else {
                this.cacheSizeLabel.setText(this.getString(R.string.cache_size_mb, size / (1<<20)));
            }
        } catch (IOException e) {
            this.logger.recordException(e);
        }
    }

    public View cacheInfoPanel;
    public Polygon selectedPolygon;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSnapshotEvent(TaskState e) {
        if (e == TaskState.IDLE) {
            // The list is emptied as well as the map because setupMap redraws outlines only when
            // polygons is empty.
            for (Polygon polygon : this.polygons) polygon.remove();
            this.polygons.clear();
            this.mapFragment.getMapAsync(new MapReadyHandler2(this, 2));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdvertisingEvent(AdState state) {
        if (state.ordinal() == 2) {
            this.adView.setVisibility(View.GONE);
            this.statusView.setVisibility(View.VISIBLE);
        }
    }

    public final ArrayList<Polygon> polygons = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCacheEvent(CacheEvent event) {
        // After a cache clear the controls return to their online look and the periodic task is
        // stopped.
        if (event == CacheEvent.CLEARED) {
            this.toggleFab.setEnabled(true);
            this.primaryFab.setEnabled(true);
            this.viewHelper.tintDrawables(R.color.blue, this.toggleFab.getDrawable(), this.primaryFab.getDrawable());
            this.viewHelper.setVisibilityAll(View.VISIBLE, cacheIcon);
            this.viewHelper.setVisibilityAll(View.INVISIBLE, loadingBar);
            if (this.refreshExecutor != null) {
                this.refreshExecutor.shutdownNow();
                this.refreshExecutor = null;
            }
            this.mapFragment.getMapAsync(new MapReadyHandler2(this, 1));
        }
        // Runs for every cache event, not only CLEARED, so the size label always follows the
        // cache.
        updateCacheSize();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.eventBusHelper.register(this);
        // When isSubscribed is true the offline banner is hidden; otherwise the status view is
        // made invisible and then faded in.
        if (this.appState.isSubscribed()) {
            this.offlineBanner.setVisibility(View.GONE);
        } else {
            this.statusView.setVisibility(View.INVISIBLE);
            this.viewFader.fadeIn(this.statusView);
        }

        if (offlineState.isOffline()) {
            this.toggleFab.setEnabled(false);
            this.primaryFab.setEnabled(false);

            this.viewHelper.tintDrawables(R.color.semi_transparent_white, this.toggleFab.getDrawable(), this.primaryFab.getDrawable());
            this.viewHelper.setVisibilityAll(View.GONE, cacheIcon);
            this.loadingBar.setVisibility(View.VISIBLE);
            // Any earlier executor is shut down first so that only one periodic task runs at a
            // time.
            if (this.refreshExecutor != null) {
                this.refreshExecutor.shutdownNow();
                this.refreshExecutor = null;
            }

            this.refreshExecutor = Executors.newSingleThreadScheduledExecutor();
            // First run starts at once and each later run waits 200 ms after the previous one
            // ends, so slow runs never overlap on the single thread.
            this.refreshExecutor.scheduleWithFixedDelay(new PeriodicTask(this, 0), 0, 200, TimeUnit.MILLISECONDS);

        } else {
            this.toggleFab.setEnabled(true);
            this.primaryFab.setEnabled(true);
            this.viewHelper.tintDrawables(R.color.blue, this.toggleFab.getDrawable(), this.primaryFab.getDrawable());
            this.viewHelper.setVisibilityAll(View.VISIBLE, cacheIcon);
            this.loadingBar.setVisibility(View.INVISIBLE);
        }

        updateCacheSize();
        // MapReadyHandler2 mode 0 runs once the map is ready; modes 1 and 2 are used after a cache
        // clear and after a snapshot event.
        this.mapFragment.getMapAsync(new MapReadyHandler2(this, 0));
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.refreshExecutor != null) {
            this.refreshExecutor.shutdownNow();
            this.refreshExecutor = null;
        }

        this.eventBusHelper.unregister(this);
    }

    // slides the cache info panel up out of view
    public final void animateHeaderOut() {
        // cacheInfoPanel not there!
        if (!this.viewHelper.anyVisible(cacheInfoPanel)) return;

        // get view height + padding (in px)
        float distance = cacheInfoPanel.getHeight() + this.viewHelper.dpToPx(16);
        // animation moves view upwards
        float distanceY = -(distance + this.rootView.getPaddingTop());

        // Moves from 0 to distanceY on the y axis: a 200 px panel, with 16 dp as 48 px and 24 px
        // of top padding, travels to -272 px.
        Animation slideUp = new TranslateAnimation(0, 0, 0, distanceY);
        // 300 * 0.667f is 200.1, which the cast cuts to 200 ms.
        slideUp.setDuration((long)(300 * 0.667f));
        // Without fill-after, the panel returns to its laid-out position when the animation ends.
        slideUp.setFillAfter(false);

        this.viewHelper.setVisibilityAll(View.GONE, this.controlsBar, this.primaryFab);

        slideUp.setAnimationListener(new SwitchedAnimationListener(this, 4));

        cacheInfoPanel.startAnimation(slideUp);
    }

    public AreaRepository settings;

    public final void setupMap(GoogleMap map) {
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setAllGesturesEnabled(true);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);

        // The preference defaults to true; true gives MAP_TYPE_NORMAL, while false gives
        // MAP_TYPE_NONE, so only the tile overlays show.
        boolean useSatellite = this.settings.getBoolean(R.string.predicate_use_satellite_view, true);
        if (useSatellite) {
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else {
            map.setMapType(GoogleMap.MAP_TYPE_NONE);
        }

        if (!this.tilesLoaded) {
            this.tilesLoaded = true;
            this.polygonFactory.showDefaultView(map);
        }

        if (this.satelliteMode) {
            map.addTileOverlay(new TileOverlayOptions().tileProvider(this.satelliteTiles));
        } else {
            map.addTileOverlay(new TileOverlayOptions().tileProvider(this.defaultTiles).zIndex(1.0f));
        }

        this.mapStyler.bind(map, this.satelliteMode);


        // Map clicks and camera moves each get a MapClickListener bound to this map; polygon and
        // marker clicks each get a MapClickListener2.
        map.setOnMapClickListener(new MapClickListener(this, map));
        map.setOnPolygonClickListener(new MapClickListener2(this));
        map.setOnMarkerClickListener(new MapClickListener2(this));
        map.setOnCameraMoveListener(new MapClickListener(this, map));

        // Outlines are drawn only when the list is empty, so repeated map-ready calls do not stack
        // duplicates.
        if (this.polygons.isEmpty()) {
            drawSnapshotPolygons(map);
        }

        if (this.markersVisible) {
            // Flag is cleared first so that toggleMarkers flips it back to true and adds the
            // markers to this map again.
            this.markersVisible = false;
            this.toggleMarkers();
        }

        this.emptyHint.setVisibility(this.snapshotStore.getSnapshots().isEmpty() ? View.GONE : View.VISIBLE);
    }

    public final void drawSnapshotPolygons(GoogleMap map) {
        List<Snapshot> snapshots = this.snapshotStore.getSnapshots();
        // draw a polygon frame for each snapshot
         for(final Snapshot snapshot : snapshots) {
            LatLngBounds bounds = snapshot.getBounds();
            List<Dot> pattern = null;
            // topRight holds the north latitude with the west longitude and bottomLeft the south
            // latitude with the east longitude, so the ring below runs NW, NE, SE, SW around the
            // bounds.
            LatLng topRight = new LatLng(bounds.northeast.latitude, bounds.southwest.longitude);
            LatLng bottomLeft = new LatLng(bounds.southwest.latitude, bounds.northeast.longitude);

            // Tracks and partial snapshots get a dotted outline; a null pattern leaves the stroke
            // solid.
            if ((snapshot.isTrack() || snapshot.isPartial())) {
                pattern = Collections.singletonList(new Dot());
            }

            // Maximum z-index keeps outlines above the tile overlays; CameraHelper.isClickable
            // decides clickability for each snapshot against the map.
            Polygon polygon = map.addPolygon(new PolygonOptions()
                    .add(topRight, bounds.northeast, bottomLeft, bounds.southwest)
                    .zIndex(Float.MAX_VALUE)
                    .clickable(CameraHelper.isClickable(snapshot.getBounds(), map))
                    .strokeColor(this.getColor(this.satelliteMode ? android.R.color.white : R.color.light_blue))
                    .strokePattern(pattern));

            polygon.setTag(snapshot);
            this.polygons.add(polygon);
        }
    }

    public ArrayList<Marker> markers;
    public View emptyHint;
    public View adView;
    public View statusView;
    public ProgressBar loadingBar;
    public FloatingActionButton toggleFab;

    public final void toggleMarkers() {
        // The flag is flipped first and old markers are always removed, so a call that turns
        // markers on also rebuilds them.
        this.markersVisible = !this.markersVisible;

        if (this.markers != null) {
            for (Marker marker : this.markers) marker.remove();
            this.markers = null;
        }

        if (!this.markersVisible) return;

        this.markers = new ArrayList<>();

        // add the markers to the map once it's initialised
        ArrayList<Snapshot> snapshots = this.snapshotStore.getSnapshots();

        // One options object serves every snapshot: the shared icon is centred on its point and
        // drawn above everything else.
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(this.polygonFactory.createIcon(R.layout.snapshot_marker, R.drawable.ic_snapshot))
                .draggable(false)
                .anchor(0.5f, 0.5f)
                .zIndex(Float.MAX_VALUE);

        MapReadyAction action = new MapReadyAction(this, snapshots, markerOptions, 0);
        this.mapFragment.getMapAsync(action);
    }

    public final void showLoadingState() {
        this.viewHelper.setVisibilityAll(View.INVISIBLE, this.emptyView);
        this.viewHelper.setVisibilityAll(View.VISIBLE, this.cacheInfoPanel, this.controlsBar, this.primaryFab);
        // While offline the primary button stays visible but is disabled and tinted
        // semi-transparent white.
        if (this.offlineState.isOffline()) {
            this.primaryFab.setEnabled(false);
            this.viewHelper.tintDrawables(R.color.semi_transparent_white, this.primaryFab.getDrawable());
        }

        final Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        this.cacheInfoPanel.startAnimation(slideUp);
    }
}
