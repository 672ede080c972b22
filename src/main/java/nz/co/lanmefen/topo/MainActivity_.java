/*
 * Runs the main map screen. onCreate makes viewInjector the current ActivityScope while it fills
 * the helper fields and reads back saved flags, the camera position, shownTimestamp and the
 * selected position. It then sets the layout, and once the layout is set bindViews wires the
 * controls and queues map work. A track sent in an intent, at creation or through onNewIntent,
 * goes from readExtras to showTrack and on to the tracks screen, and an OK answer to request 3003
 * makes the map draw it. onSaveInstanceState writes the same keys that onCreate reads.
 */
package nz.co.lanmefen.topo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.maps.SupportMapFragment;

import java.util.HashMap;

import nz.co.lanmefen.topo.area.list.AreasActivity_;
import nz.co.lanmefen.topo.legend.LegendActivity_;
import nz.co.lanmefen.topo.search.SearchActivity_;
import nz.co.lanmefen.topo.track.doc.DocTracksActivity_;
import nz.co.lanmefen.topo.view.CompassView_;

import unnamed.ActivityScope;
import unnamed.AppServices;
import unnamed.AreaRepository;
import unnamed.CameraHelper;
import unnamed.CoordinateConverter;
import unnamed.DialogHelper;
import unnamed.DistanceMarkerOverlay;
import unnamed.DrawerListener;
import unnamed.DrawerNavigationView;
import unnamed.Injectable;
import unnamed.IntentBuilder;
import unnamed.LocationSource;
import unnamed.LocationTracker;
import unnamed.MainActivityClickListener;
import unnamed.MapDataManager;
import unnamed.MapReadyHandler;
import unnamed.MapScaleView;
import unnamed.MapTarget;
import unnamed.MapTileProvider;
import unnamed.MarkerCardView;
import unnamed.MarkerInfoView;
import unnamed.SensorOrientationListener_;
import unnamed.TileDownloadPanel;
import unnamed.TrackElevationView;
import unnamed.TrackFileStore;
import unnamed.UiHelper;
import unnamed.UrlTileProvider;
import unnamed.ViewHost;

/**
 * The main map screen, generated in the AndroidAnnotations manner over LocationTracker: helpers
 * are injected in onCreate, views bound and buttons wired (MainActivityClickListener actions 0-23
 * and the labels switch) once the content view is set.
 */
public final class MainActivity_ extends LocationTracker implements ViewHost, Injectable {

    /**
     * The scope this screen's helpers are injected under; it is also told each time the content
     * view changes.
     */
    public final ActivityScope viewInjector = new ActivityScope(19);
    /** When the last handed-over track was sent: the same hand-over is not loaded twice (after a rotation). */
    public long shownTimestamp;

    public MainActivity_() {
        new HashMap<>();
    }

    /** Builder of the intent that opens this screen. */
    public static IntentBuilder intent(Context context) {
        // The builder is bound to MainActivity_, the class that holds the injection code, rather
        // than to LocationTracker.
        return new IntentBuilder(context, MainActivity_.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The scope that was current before this call is kept so it can be put back once
        // super.onCreate has returned.
        ActivityScope previous = ActivityScope.current;
        ActivityScope.current = viewInjector;
        ActivityScope.enter(this);
        // Helpers are injected before super.onCreate, so they are already set when the inherited
        // creation code runs.
        flags = UiHelper.getAltInstance(this);
        uiHelper = UiHelper.getAltInstance(this);
        settings = AreaRepository.getInstance(this);
        mapTarget = MapTarget.getInstance(this);
        routeOverlay = DistanceMarkerOverlay.getInstance(this);
        camera = CameraHelper.getInstance(this);
        colorPickerDialog = DialogHelper.getInstance(this);
        orientationListener = SensorOrientationListener_.getInstance(this);
        locationSource = LocationSource.getInstance(this);
        markerStore = MapDataManager.getMarkerInstance(this);
        coordinateConverter = CoordinateConverter.getInstance(this);
        appServices = AppServices.getInstance(this);
        tileProvider = MapTileProvider.getOfflineInstance(this);
        extraTileProvider = UrlTileProvider.getInstance(this);
        trackFile = TrackFileStore.getInstance(this);
        // Restoring also happens before super.onCreate. On a first start the bundle is null and
        // the fields keep their defaults. Each key here must match one written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            overlayVisible = savedInstanceState.getBoolean("overlayVisible");
            layerVisible = savedInstanceState.getBoolean("layerVisible");
            followLocation = savedInstanceState.getBoolean("followLocation");
            primaryOverlayEnabled = savedInstanceState.getBoolean("primaryOverlayEnabled");
            secondaryOverlayEnabled = savedInstanceState.getBoolean("secondaryOverlayEnabled");
            lastCameraPosition = savedInstanceState.getParcelable("lastCameraPosition");
            // Restoring shownTimestamp keeps a rotation from sending the same track again:
            // readExtras then finds the same timestamp and showTrack returns early.
            shownTimestamp = savedInstanceState.getLong("shownTimestamp");
            selectedPosition.payload = savedInstanceState.getParcelable("selectedPosition");
        }
        super.onCreate(savedInstanceState);
        // The previous scope is put back only after super.onCreate, so this screen's scope covers
        // both injection and creation.
        ActivityScope.current = previous;
        // The layout is set before the extras are read; each setContentView overload below
        // notifies viewInjector once the views exist.
        setContentView(R.layout.activity_main);
        // A track can also arrive in the intent that created the screen, not only through
        // onNewIntent.
        readExtras(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After setIntent, later getIntent calls see this newer intent rather than the one the
        // screen was created with.
        setIntent(intent);
        readExtras(intent);
    }

    /** A track handed over by the importer: trackUri, trackName and the time it was sent. */
    public final void readExtras(Intent intent) {
        Bundle extras = intent.getExtras();
        // An intent without trackUri, such as a plain launch, changes nothing. A missing timestamp
        // reads as 0, the initial value of shownTimestamp, so on a fresh screen showTrack then
        // does nothing.
        if (extras == null || !extras.containsKey("trackUri")) {
            return;
        }
        Uri uri = (Uri) extras.getParcelable("trackUri");
        String name = extras.getString("trackName");
        long timestamp = extras.getLong("timestamp", 0L);
        showTrack(uri, name, timestamp);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The superclass saves its own state first; the keys below mirror the ones read back in
        // onCreate.
        super.onSaveInstanceState(outState);
        outState.putBoolean("overlayVisible", overlayVisible);
        outState.putBoolean("layerVisible", layerVisible);
        outState.putBoolean("followLocation", followLocation);
        outState.putBoolean("primaryOverlayEnabled", primaryOverlayEnabled);
        outState.putBoolean("secondaryOverlayEnabled", secondaryOverlayEnabled);
        outState.putParcelable("lastCameraPosition", lastCameraPosition);
        outState.putLong("shownTimestamp", shownTimestamp);
        // The payload is cast to Parcelable. A null payload is stored as null and reads back as
        // null, so no position is shown again.
        outState.putParcelable("selectedPosition", (android.os.Parcelable) selectedPosition.payload);
    }

    @Override
    public final void bindViews(ViewHost host) {
        rootLayout = host.findView(R.id.main_root);
        drawerLayout = (DrawerLayout) host.findView(R.id.main_drawer);
        navigationView = (DrawerNavigationView) host.findView(R.id.main_navigation);
        infoPanel = host.findView(R.id.main_info_panel);
        markerView = (MarkerInfoView) host.findView(R.id.main_marker_view);
        positionPanel = host.findView(R.id.main_position_panel);
        coordinatesView = (TextView) host.findView(R.id.main_coordinates);
        elevationCard = host.findView(R.id.main_elevation_card);
        elevationView = (TrackElevationView) host.findView(R.id.main_elevation_view);
        menuPanel = host.findView(R.id.main_menu_panel);
        searchPanel = host.findView(R.id.main_search_panel);
        toolsPanel = host.findView(R.id.main_tools_panel);
        downloadView = (TileDownloadPanel) host.findView(R.id.main_download_view);
        docCard = (MarkerCardView) host.findView(R.id.main_doc_card);
        overlayView = host.findView(R.id.main_overlay_view);
        scaleView = (MapScaleView) host.findView(R.id.main_scale_view);
        crosshairView = host.findView(R.id.main_crosshair);
        measureText = (TextView) host.findView(R.id.main_measure_text);
        compassView = (CompassView_) host.findView(R.id.main_compass);
        menuButton = (ImageView) host.findView(R.id.main_menu_button);
        layersButton = (ImageView) host.findView(R.id.main_layers_button);
        myLocationButton = (ImageView) host.findView(R.id.main_my_location_button);
        centreButton = (ImageView) host.findView(R.id.main_centre_button);
        layerButton = (ImageView) host.findView(R.id.main_labels_button);
        overlayButton = (ImageView) host.findView(R.id.main_grid_button);
        primaryOverlayButton = (ImageView) host.findView(R.id.main_primary_overlay_button);
        secondaryOverlayButton = (ImageView) host.findView(R.id.main_secondary_overlay_button);
        followButton = (ImageView) host.findView(R.id.main_follow_button);
        trackPointButton = (ImageView) host.findView(R.id.main_track_point_button);
        lockButton = (ImageView) host.findView(R.id.main_lock_button);
        keepScreenOnButton = (ImageView) host.findView(R.id.main_keep_screen_on_button);
        northButton = (ImageView) host.findView(R.id.main_north_button);
        // Order matters, because an id's index is the action number its listener receives. For
        // example, main_grid_button gets 0, main_search_button 10 and main_labels_button 24, out
        // of 25 ids in all.
        int[] actionViews = {
                R.id.main_grid_button, R.id.main_edit_track_button, R.id.main_layers_button,
                R.id.main_record_button, R.id.main_info_button, R.id.main_north_button,
                R.id.main_menu_button, R.id.main_compass, R.id.main_my_location_button,
                R.id.main_measure_button, R.id.main_search_button, R.id.main_zoom_in_button,
                R.id.main_zoom_out_button, R.id.main_upgrade_button, R.id.main_centre_button,
                R.id.main_primary_overlay_button, R.id.main_secondary_overlay_button,
                R.id.main_satellite_button, R.id.main_tracks_button, R.id.main_tools_button,
                R.id.main_follow_button, R.id.main_track_point_button, R.id.main_lock_button,
                R.id.main_keep_screen_on_button, R.id.main_labels_button};
        // The position in the list is the listener's action; the last one (labels) is its default.
        for (int action = 0; action < actionViews.length; action++) {
            View view = host.findView(actionViews[action]);
            // Buttons that are absent from the layout are left unwired.
            if (view != null) {
                view.setOnClickListener(new MainActivityClickListener(this, action));
            }
        }
        View downloadButton = host.findView(R.id.main_download_button);
        if (downloadButton != null) {
            // The download button is not in the numbered list; it opens the download view
            // directly.
            downloadButton.setOnClickListener(view -> openDownloadView());
        }
        // The map comes from the fragment manager rather than the host, because it is a fragment
        // and not a view.
        mapView = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.main_map);
        // 8 dp converted to pixels for the current screen, for example 24 px at a density of 3.
        mapPadding = uiHelper.dpToPx(8);
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(this);
        }
        if (drawerLayout != null) {
            drawerLayout.addDrawerListener(new DrawerListener(this));
        }
        if (elevationView != null) {
            // The elevation graph reads its locations from this screen itself.
            elevationView.locationSource = this;
        }
        applyEdgeToEdge();
        // Map work is queued through getMapAsync, so it runs only once the map is ready; kind 23
        // is requested on every binding.
        mapView.getMapAsync(new MapReadyHandler(this, 23));
        // After a rotation the map keeps its camera; a position that was shown is shown again.
        if (selectedPosition.payload != null) {
            mapView.getMapAsync(new MapReadyHandler(this, 3));
        }
        // Called last, once every button field has been set.
        updateControls();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // viewInjector is told only after the layout is in place, when its views can be looked up.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    /**
     * Hands the track the importer sent on to the tracks screen, whose checked import reads it,
     * rewrites it as GPX or reports why not; once it is the active track the screen answers
     * (request 3003) and this map shows it: routes, bounds and graph.
     */
    public final void showTrack(Uri uri, String name, long timestamp) {
        // A null uri, or a hand-over whose timestamp equals the last one shown, ends here. For
        // example, with 5000 stored, an intent carrying 5000 does nothing and one carrying 6000
        // goes on.
        if (uri == null || timestamp == shownTimestamp) {
            return;
        }
        // The timestamp is recorded before the tracks screen starts, so a repeat of this hand-over
        // is turned away even before the result returns. fitBoundsPending and pendingGraphName are
        // left set for when that result arrives.
        shownTimestamp = timestamp;
        fitBoundsPending = true;
        pendingGraphName = name;
        startActivityForResult(new Intent(this, nz.co.lanmefen.topo.track.list.TracksActivity_.class)
                .putExtra("uri", uri).putExtra("trackName", name).putExtra("timestamp", timestamp), 3003);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK answer to the hand-over triggers drawing. Other request codes, such as 3001
        // for search and 3002 for markers, reach only the superclass here.
        if (requestCode == 3003 && resultCode == RESULT_OK) {
            mapView.getMapAsync(new MapReadyHandler(this, 14));
            // The graph is requested only when the layout has an elevation card to show it in.
            if (elevationCard != null) {
                elevationCard.setVisibility(View.VISIBLE);
                mapView.getMapAsync(new MapReadyHandler(this, 17));
            }
        }
    }

    @Override
    public final void openScreen(int menuItemId) {
        // Menu ids not matched here do nothing. Markers is the only screen opened for a result
        // (3002), and tracks opens without one, unlike the hand-over in showTrack.
        if (menuItemId == R.id.menu_legend) {
            startActivity(new Intent(this, LegendActivity_.class));
        } else if (menuItemId == R.id.menu_areas) {
            startActivity(new Intent(this, AreasActivity_.class));
        } else if (menuItemId == R.id.menu_doc_tracks) {
            startActivity(new Intent(this, DocTracksActivity_.class));
        } else if (menuItemId == R.id.menu_markers) {
            startActivityForResult(new Intent(this, nz.co.lanmefen.topo.marker.list.MarkersActivity_.class), 3002);
        } else if (menuItemId == R.id.menu_offline_maps) {
            startActivity(new Intent(this, nz.co.lanmefen.topo.snapshot.SnapshotsActivity_.class));
        } else if (menuItemId == R.id.menu_settings) {
            startActivity(new Intent(this, nz.co.lanmefen.topo.settings.SettingsActivity_.class));
        } else if (menuItemId == R.id.menu_tracks) {
            openTracks();
        } else if (menuItemId == R.id.menu_help) {
            startActivity(new Intent(this, nz.co.lanmefen.topo.help.HelpActivity_.class));
        }
    }

    @Override
    public final void openSearch() {
        // Started with request 3001. This class's onActivityResult only acts on 3003, so the
        // answer is left to the superclass.
        startActivityForResult(new Intent(this, SearchActivity_.class), 3001);
    }

    @Override
    public final void openTracks() {
        // Opens the tracks list with no uri extra and no request code, so no 3003 answer follows.
        startActivity(new Intent(this, nz.co.lanmefen.topo.track.list.TracksActivity_.class));
    }
}
