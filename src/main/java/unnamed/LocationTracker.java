/*
 * Abstract activity behind the main topographic map screen. It holds the helpers and views its
 * generated subclass injects and binds, plus the mutable map state that every map operation reads
 * and writes. Map work waits for the GoogleMap: lifecycle and UI methods hand MapReadyHandler,
 * MapReadyCallback or MapReadyAction objects to getMapAsync, and configureMap wires one
 * MapEventListener to the map. Location fixes, track events and panel events arrive on the event
 * bus, which the screen joins in onStart and leaves in onStop. After any map.clear(),
 * resetMapObjects must run before configureMap draws everything again.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import nz.co.lanmefen.topo.marker.doc.model.Campsite;
import nz.co.lanmefen.topo.marker.doc.model.Hut;
import nz.co.lanmefen.topo.track.doc.model.DocTrack;
import nz.co.lanmefen.topo.track.model.LatLngEle;
import nz.co.lanmefen.topo.view.CompassView_;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main topographic map screen's logic (its generated subclass is MainActivity_): the map and
 * its listeners (MapEventListener), the MapReadyHandler modes, the location fix the camera can
 * follow, the drawer, the marker panel, the compass, coordinates and tile layers, measuring.
 */
public abstract class LocationTracker extends BaseEdgeToEdgeActivity implements NavigationItemListener {

    // Helpers, injected by MainActivity_.onCreate.
    public AreaRepository settings;
    public UiHelper uiHelper;
    public CameraHelper camera;
    public DialogHelper colorPickerDialog;
    public SensorOrientationListener orientationListener;
    public LocationSource locationSource;
    /**
     * markerStore.primary is the user marker list that addMarker appends to; save runs on
     * BackgroundExecutor.
     */
    public MapDataManager markerStore;
    public CoordinateConverter coordinateConverter;
    public AppServices appServices;

    // Views, bound by MainActivity_.bindViews.
    public View rootLayout;
    public SupportMapFragment mapView;
    public DrawerLayout drawerLayout;
    public DrawerNavigationView navigationView;
    public View infoPanel;
    public MarkerInfoView markerView;
    public View positionPanel;
    public TextView coordinatesView;
    public View elevationCard;
    public TrackElevationView elevationView;
    public View menuPanel;
    public View searchPanel;
    public View toolsPanel;
    public TileDownloadPanel downloadView;
    public MarkerCardView docCard;
    public View overlayView;
    public MapScaleView scaleView;
    public View crosshairView;
    public TextView measureText;
    public CompassView_ compassView;
    public ImageView menuButton;
    public ImageView layersButton;
    public ImageView myLocationButton;
    public ImageView centreButton;
    public ImageView layerButton;
    public ImageView overlayButton;
    public ImageView primaryOverlayButton;
    public ImageView secondaryOverlayButton;
    public ImageView followButton;
    public ImageView trackPointButton;
    public ImageView lockButton;
    public ImageView keepScreenOnButton;
    public ImageView northButton;

    // Map state.
    public final GoogleMap.CancelableCallback cameraCallback = new CameraAnimationCallback2(this);
    /**
     * Its position is the crosshair point that updateMeasurement reads, and showPosition points it
     * at a centred position.
     */
    public MapTarget mapTarget;
    /**
     * Its payload is the position the panels and tools act on. showPosition, showMarker, search
     * results and the crosshair at rest set it, and hideInfoPanel clears it.
     */
    public final ValueHolder selectedPosition = new ValueHolder(0, (Object) null);
    public final LocationState locationState = new LocationState();
    public DistanceMarkerOverlay routeOverlay;
    public List<Polyline> routePolylines;
    public final PolylineState polylineState = new PolylineState(this);
    public final MarkerLayer markerLayer = new MarkerLayer(this);
    public final AltitudeHelper altitudeHelper = new AltitudeHelper(this);
    /**
     * Links each map marker to its stored user model. addMarker fills it, the Markers screen's
     * answer is looked up in it by key, and resetMapObjects clears it with the map.
     */
    public final HashMap<Marker, nz.co.lanmefen.topo.marker.model.Marker> markerModels = new HashMap<>();
    public TrackFileStore trackFile;
    public TileProvider tileProvider;
    public TileProvider extraTileProvider;
    /**
     * Topographic base tiles at zIndex 1, present only while the map is not satellite. The area
     * overlay is at 2 and the optional overlays at 3, so both draw above it.
     */
    public TileOverlay baseOverlay;
    public TileOverlay tileOverlay;
    public TileOverlay extraTileOverlay;
    /** The area picked for rendering in the area list (AreaManager's loaded area). */
    public TileOverlay areaOverlay;
    /**
     * Label markers drawn by showLayer; null while no labels are drawn.
     */
    public List<Marker> layerMarkers;
    /**
     * Grid labels and lines drawn by showOverlay.
     */
    public List<Marker> overlayMarkers;
    public List<Polyline> overlayPolylines;
    /**
     * Polylines of the track being recorded, drawn by drawSegments.
     */
    public List<Polyline> segmentPolylines;
    public Marker selectedOverlayMarker;
    public Marker selectedMarker;
    public Marker pickedPointMarker;
    public Marker confirmMarker;
    public Marker locationMarker;
    /**
     * While null, configureMap moves the camera to the default view.
     */
    public CameraPosition lastCameraPosition;
    public Object selection;
    public Object poiSelection;
    public String pendingGraphName;
    public Object pendingGraphOrigin;
    /**
     * Top padding in pixels that applyMapSettings gives the map.
     */
    public int mapPadding;
    public int selectedMenuItemId;

    public boolean overlayVisible;
    public boolean layerVisible;
    public boolean routesVisible = true;
    public boolean locationLayerEnabled = true;
    public boolean primaryOverlayEnabled;
    public boolean secondaryOverlayEnabled;
    /**
     * Also selects the 1 s rather than the 5 s update interval in updateLocationRequest.
     */
    public boolean followLocation;
    /**
     * Any non-null value, true or false, makes onLocation move the camera even when not following.
     */
    public Boolean rotateWithBearing;
    public boolean followPaused;
    public boolean keepCamera;
    public boolean trackPointControl;
    public boolean measuring;
    public boolean pickingPoint;
    public boolean crosshairEnabled;
    public boolean confirmMarkerFixed;
    public boolean confirming;
    public boolean markerAdded;
    public boolean zoomIn;
    public boolean fitBoundsPending;
    public boolean animating;
    public boolean userInteracted;
    public boolean infoPanelShown;
    /**
     * Set when a drawer item is picked; onDrawerClosed uses it once and clears it.
     */
    public boolean menuItemPending;
    public boolean mapConfigured;
    public Boolean keepScreenOn;
    /**
     * Registered in onStart and unregistered and nulled in onStop.
     */
    public ConnectivityReceiver connectivityReceiver;

    @Override
    public View getContentView() {
        return rootLayout;
    }

    /** The last fix the location source knows, or null. */
    public Location getLastLocation() {
        return locationSource.getLastLocation();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppServices.register(this);
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            updateLocationRequest();
        } else {
            // Request code 1001 is the one onRequestPermissionsResult checks; both fine and coarse
            // permissions are asked for.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
        }
        if (compassView != null && orientationListener != null) {
            orientationListener.addObserver(compassView);
        }
        connectivityReceiver = new ConnectivityReceiver(this, 1);
        registerReceiver(connectivityReceiver, new android.content.IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Back from another screen: markers, settings or tracks may have changed, so the map is set up again. */
    @Override
    public void onRestart() {
        super.onRestart();
        extraTileProvider = UrlTileProvider.getInstance(this);
        if (mapView != null) {
            // Nothing runs while the map fragment is not bound.
            mapView.getMapAsync(new MapReadyCallback(2, this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            // Four map modes are queued in this order on every resume, and each runs once the map
            // is ready. Mode 16 is the same settings pass that refreshMap queues.
            mapView.getMapAsync(new MapReadyHandler(this, 16));
            mapView.getMapAsync(new MapReadyHandler(this, 13));
            mapView.getMapAsync(new MapReadyHandler(this, 18));
            mapView.getMapAsync(new MapReadyHandler(this, 15));
        }
        updateControls();
    }

    @Override
    public void onStop() {
        if (compassView != null && orientationListener != null) {
            orientationListener.removeObserver(compassView);
        }
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
        // While TrackRecordService reports a recording, location updates and the stored request
        // are left running past the screen's stop. Otherwise both are stopped.
        if (!TrackRecordService.isRecording()) {
            locationSource.stop();
            locationState.locationRequest = null;
        }
        AppServices.unregisterSafely(this);
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is fine location because it was asked first. A
        // coarse-only grant therefore does not restart updates here.
        if (requestCode == 1001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            updateLocationRequest();
            mapView.getMapAsync(new MapReadyHandler(this, 21));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen answers with the place the user picked.
        if (requestCode == 3001 && resultCode == RESULT_OK && data != null) {
            showSearchResult(data);
        }
        // The Markers screen answers with the key of the marker the user tapped: its panel opens.
        if (requestCode == 3002 && resultCode == RESULT_OK && data != null) {
            String key = data.getStringExtra("key");
            // The lookup waits for the map. The first model whose key equals the returned one
            // opens its panel, and zoomIn is set beforehand so showMarker zooms to it. Nothing
            // happens if no key matches.
            mapView.getMapAsync(map -> {
                for (Map.Entry<Marker, nz.co.lanmefen.topo.marker.model.Marker> entry : markerModels.entrySet()) {
                    if (entry.getValue().getKey().equals(key)) {
                        zoomIn = true;
                        showMarker(entry.getKey(), map);
                        return;
                    }
                }
            });
        }
    }

    // ---------------------------------------------------------------- drawer

    /** The drawer item listener: remembers the item; the screen opens once the drawer has closed. */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        return new NavigationMenuListener(navigationView).onMenuItemSelected(null, menuItem);
    }

    /** Called when the drawer has closed: opens the screen of the item picked in it, if any. */
    public void onDrawerClosed() {
        // Closing the drawer without picking an item does nothing.
        if (!menuItemPending) {
            return;
        }
        menuItemPending = false;
        openScreen(selectedMenuItemId);
    }

    /** Opens the screen a drawer item stands for. */
    public abstract void openScreen(int menuItemId);

    // ---------------------------------------------------------------- map set-up

    /** Full set-up of a (new or cleared) map: settings, layers, listeners, markers, routes. */
    public void configureMap(GoogleMap map) {
        mapConfigured = true;
        applyMapSettings(map);
        // One listener instance serves all seven map listener kinds, so clicks, marker taps and
        // camera moves share its state.
        MapEventListener listener = new MapEventListener(this, map);
        map.setOnMapClickListener(listener);
        map.setOnMapLongClickListener(listener);
        map.setOnMarkerClickListener(listener);
        map.setOnCameraMoveListener(listener);
        map.setOnCameraIdleListener(listener);
        map.setOnMyLocationClickListener(listener);
        map.setOnPoiClickListener(listener);
        if (compassView != null) {
            compassView.map = map;
            compassView.invalidate();
        }
        if (scaleView != null) {
            scaleView.map = map;
            scaleView.invalidate();
        }
        if (downloadView != null) {
            downloadView.bindMap(map);
        }
        // Tile overlays come first, then user markers, routes and recorded segments. Segments use
        // replace true, so earlier segment polylines are removed before drawing.
        refreshOverlays(map);
        markerLayer.show(map);
        plotRoutes(map);
        drawSegments(map, TrackRecordService.copySegments(), true);
        // The labels and the grid are redrawn through their modes, which first drop the old ones.
        if (layerVisible) {
            new MapReadyHandler(this, 2).onMapReady(map);
        }
        if (overlayVisible) {
            new MapReadyHandler(this, 9).onMapReady(map);
        }
        // Only a map with no remembered camera position jumps to the default view.
        if (lastCameraPosition == null) {
            camera.showDefaultView(map);
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The my-location layer shows when enabled or whenever a recording runs. Without fine
            // permission it is left as it was.
            map.setMyLocationEnabled(locationLayerEnabled || TrackRecordService.isRecording());
        }
    }

    /** Map type, gestures and padding, from the settings. */
    public void applyMapSettings(GoogleMap map) {
        boolean satellite = isSatellite();
        // MAP_TYPE_NONE hides the provider's base map, so only the topographic tile overlay shows;
        // satellite uses the provider's imagery instead.
        map.setMapType(satellite ? GoogleMap.MAP_TYPE_SATELLITE : GoogleMap.MAP_TYPE_NONE);
        UiSettings uiSettings = map.getUiSettings();
        boolean locked = isLocked();
        // A locked map takes no gestures. Tilt stays off in every case, and the map's built-in
        // buttons are hidden.
        uiSettings.setAllGesturesEnabled(!locked);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        map.setPadding(0, mapPadding, 0, 0);
        // Keeps at most one base overlay: it is added when the map is topographic and none exists,
        // and removed when the map is satellite. Otherwise it is left alone, so repeated calls
        // never stack base overlays.
        if (!satellite && baseOverlay == null) {
            baseOverlay = map.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider).zIndex(1));
        } else if (satellite && baseOverlay != null) {
            baseOverlay.remove();
            baseOverlay = null;
        }
    }

    /** Re-adds the optional tile overlays the switches ask for. */
    public void refreshOverlays(GoogleMap map) {
        // Both optional overlays are removed first, so each call reflects the switches anew. The
        // secondary overlay also needs extraTileProvider to be set.
        if (tileOverlay != null) {
            tileOverlay.remove();
            tileOverlay = null;
        }
        if (extraTileOverlay != null) {
            extraTileOverlay.remove();
            extraTileOverlay = null;
        }
        if (primaryOverlayEnabled) {
            tileOverlay = map.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider).zIndex(3));
        }
        if (secondaryOverlayEnabled && extraTileProvider != null) {
            extraTileOverlay = map.addTileOverlay(new TileOverlayOptions().tileProvider(extraTileProvider).zIndex(3));
        }
        // The area overlay is rebuilt every call and added only when AreaManager reports it is
        // ready and has an area.
        if (areaOverlay != null) {
            areaOverlay.remove();
            areaOverlay = null;
        }
        AreaManager areas = AreaManager.getInstance(this);
        if (areas.ready && areas.area != null) {
            areaOverlay = map.addTileOverlay(new TileOverlayOptions().tileProvider(new AreaTileProvider(areas.area)).zIndex(2));
        }
    }

    /** Connectivity came back: the tiles are fetched again. */
    public void onMapRefreshed(GoogleMap map) {
        // clearTileCache makes the base overlay request its tiles again; the other overlays are
        // recreated by refreshOverlays.
        if (baseOverlay != null) {
            baseOverlay.clearTileCache();
        }
        refreshOverlays(map);
    }

    /** Forgets every object drawn on the map; called after map.clear(). */
    public void resetMapObjects() {
        // The map objects already vanished with map.clear(), so only the references are dropped
        // here. This matters because later code removes existing overlays, markers and polylines
        // before adding new ones.
        baseOverlay = null;
        tileOverlay = null;
        extraTileOverlay = null;
        areaOverlay = null;
        layerMarkers = null;
        overlayMarkers = null;
        overlayPolylines = null;
        segmentPolylines = null;
        selectedOverlayMarker = null;
        selectedMarker = null;
        pickedPointMarker = null;
        confirmMarker = null;
        locationMarker = null;
        markerModels.clear();
        routePolylines = null;
        routeOverlay.clearMarkers();
        polylineState.forget();
    }

    /** Applies the settings to the map again. */
    public void refreshMap() {
        mapView.getMapAsync(new MapReadyHandler(this, 16));
    }

    /** Draws the loaded track's routes, when they are shown. */
    public void plotRoutes(GoogleMap map) {
        // Old route polylines are removed before drawing, so calling this again never doubles the
        // routes.
        if (routePolylines != null) {
            for (Polyline polyline : routePolylines) {
                polyline.remove();
            }
            routePolylines = null;
        }
        // Routes are drawn only when shown and when a track file with a source file is loaded.
        // Otherwise the route overlay's markers are cleared.
        if (routesVisible && trackFile != null && trackFile.hasSourceFile()) {
            routePolylines = new ArrayList<>();
            for (Object route : trackFile.getRoutes()) {
                PolylineOptions options = new PolylineOptions().color(getColor(R.color.route)).width(uiHelper.dpToPx(5)).zIndex(5);
                // Each route is a list of LatLngEle points. Only latitude and longitude are used,
                // drawn 5 dp wide at zIndex 5 above every tile layer.
                for (Object point : (List) route) {
                    options.add(((LatLngEle) point).getLatLng());
                }
                routePolylines.add(map.addPolyline(options));
            }
            routeOverlay.showTrack(map, trackFile.getRoutes());
        } else {
            routeOverlay.clearMarkers();
        }
    }

    /** Draws the segments of the track being recorded. */
    public void drawSegments(GoogleMap map, List segments, boolean replace) {
        // With replace false, the given segments are added to the existing polylines. With replace
        // true, the old polylines are removed first.
        if (replace && segmentPolylines != null) {
            for (Polyline polyline : segmentPolylines) {
                polyline.remove();
            }
            segmentPolylines = null;
        }
        // Null or empty input leaves no segments after a replace, and leaves the map unchanged
        // otherwise.
        if (segments == null || segments.isEmpty()) {
            return;
        }
        if (segmentPolylines == null) {
            segmentPolylines = new ArrayList<>();
        }
        for (Object segment : segments) {
            PolylineOptions options = new PolylineOptions().color(getColor(R.color.layer_active)).width(uiHelper.dpToPx(4)).zIndex(5);
            for (Object point : (List) segment) {
                options.add(((LatLngEle) point).getLatLng());
            }
            segmentPolylines.add(map.addPolyline(options));
        }
    }

    /** The map type (topographic or satellite) and the user markers again, from the settings and the marker store. */
    public void refreshMarkers(GoogleMap map) {
        applyMapSettings(map);
        markerLayer.show(map);
        if (layerVisible) {
            // Labels are rebuilt only while shown. The old label markers are removed first so the
            // labels match the refreshed user markers.
            if (layerMarkers != null) {
                for (Marker marker : layerMarkers) {
                    marker.remove();
                }
                layerMarkers = null;
            }
            showLayer(map);
        }
    }

    /** The labels layer: each user marker's name written beside it. */
    public void showLayer(GoogleMap map) {
        layerMarkers = new ArrayList<>();
        for (Map.Entry<Marker, nz.co.lanmefen.topo.marker.model.Marker> entry : markerModels.entrySet()) {
            String name = entry.getValue().getName();
            // Markers without a name, and hidden markers, get no label.
            if (name == null || name.isEmpty() || !entry.getKey().isVisible()) {
                continue;
            }
            // Anchor 0,0 puts the label's top-left corner on the marker's position.
            layerMarkers.add(map.addMarker(new MarkerOptions().position(entry.getKey().getPosition())
                    .icon(BitmapDescriptorFactory.fromBitmap(labelBitmap(name))).anchor(0.0f, 0.0f).flat(false).zIndex(2)));
        }
    }

    /** A small bitmap with the text written on a translucent plate. */
    public final Bitmap labelBitmap(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(uiHelper.dpToPx(12));
        paint.setColor(Color.BLACK);
        int pad = uiHelper.dpToPx(3);
        // Width is the measured text plus padding on both sides. For example, text 40 px wide with
        // a pad of 6 px gives 52 px. Math.max keeps the bitmap at least 1x1, because empty text
        // would otherwise give a zero size.
        int width = (int) Math.ceil(paint.measureText(text)) + 2 * pad;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * pad;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Alpha 170 of 255 gives a partly see-through white plate.
        canvas.drawColor(Color.argb(170, 255, 255, 255));
        // Font ascent is negative, so a baseline at pad minus ascent puts the tallest glyphs just
        // below the top padding.
        canvas.drawText(text, pad, pad - metrics.ascent, paint);
        return bitmap;
    }

    /** The grid overlay: latitude and longitude lines over the visible region, with labels. */
    public void showOverlay(GoogleMap map) {
        // New lists are started every call, so any earlier grid objects must already be removed or
        // they stay on the map untracked.
        overlayMarkers = new ArrayList<>();
        overlayPolylines = new ArrayList<>();
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        float zoom = map.getCameraPosition().zoom;
        // Grid spacing in degrees by zoom: 0.01 at 14 and above, 0.05 from 12, 0.1 from 10, 0.5
        // from 8, 1 from 6, and 5 below 6.
        double step = zoom >= 14 ? 0.01 : zoom >= 12 ? 0.05 : zoom >= 10 ? 0.1 : zoom >= 8 ? 0.5 : zoom >= 6 ? 1 : 5;
        int color = getColor(R.color.grid_active);
        int width = uiHelper.dpToPx(1);
        // The first line snaps down to a multiple of the step, so lines fall on round values. For
        // example, a south edge at -41.287 with step 0.01 gives floor(-4128.7) = -4129, so the
        // first line is at -41.29, just below the screen.
        double south = Math.floor(bounds.southwest.latitude / step) * step;
        double west = Math.floor(bounds.southwest.longitude / step) * step;
        // Each latitude line is labelled at the west edge with anchor 0,1, so the text sits above
        // the line. Labels show two decimals, matching the finest 0.01 step.
        for (double lat = south; lat <= bounds.northeast.latitude; lat += step) {
            overlayPolylines.add(map.addPolyline(new PolylineOptions().add(new LatLng(lat, bounds.southwest.longitude), new LatLng(lat, bounds.northeast.longitude)).color(color).width(width).zIndex(4)));
            overlayMarkers.add(map.addMarker(new MarkerOptions().position(new LatLng(lat, bounds.southwest.longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(labelBitmap(String.format(Locale.ENGLISH, "%.2f", lat)))).anchor(0.0f, 1.0f).zIndex(4)));
        }
        for (double lon = west; lon <= bounds.northeast.longitude; lon += step) {
            overlayPolylines.add(map.addPolyline(new PolylineOptions().add(new LatLng(bounds.southwest.latitude, lon), new LatLng(bounds.northeast.latitude, lon)).color(color).width(width).zIndex(4)));
            // Longitude labels sit at the north edge with anchor 0,0, so the text hangs below the
            // top of the view.
            overlayMarkers.add(map.addMarker(new MarkerOptions().position(new LatLng(bounds.northeast.latitude, lon))
                    .icon(BitmapDescriptorFactory.fromBitmap(labelBitmap(String.format(Locale.ENGLISH, "%.2f", lon)))).anchor(0.0f, 0.0f).zIndex(4)));
        }
    }

    // ---------------------------------------------------------------- location

    /** (Re)starts location updates at the rate the screen needs now. */
    public void updateLocationRequest() {
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // One-second updates while following or recording, five seconds otherwise. Calling this
        // again after the mode changes restarts the source with the new interval.
        long interval = followLocation || TrackRecordService.isRecording() ? 1000L : 5000L;
        locationState.locationRequest = LocationSource.request(interval);
        locationSource.start(locationState.locationRequest);
        // A null last fix leaves the previous lastKnownLocation in place.
        Location last = locationSource.getLastLocation();
        if (last != null) {
            locationState.lastKnownLocation = last;
        }
    }

    /** A new fix: kept, and followed with the camera when the screen follows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocation(Location location) {
        // The previous current fix becomes lastKnownLocation before the new one replaces it, so
        // the two always hold the latest pair.
        if (locationState.currentLocation != null) {
            locationState.lastKnownLocation = locationState.currentLocation;
        }
        locationState.currentLocation = location;
        // Camera moves wait for the map and run only when following, or when a bearing-rotation
        // choice is set.
        if (mapView != null && (followLocation || rotateWithBearing != null)) {
            mapView.getMapAsync(new MapReadyAction(this, location, new LatLng(location.getLatitude(), location.getLongitude()), 3));
        }
        // While recording, each fix also queues mode 15, the same mode onResume queues.
        if (TrackRecordService.isRecording() && mapView != null) {
            mapView.getMapAsync(new MapReadyHandler(this, 15));
        }
    }

    /** The active track changed (picked in the track list, or handed over): its routes are drawn. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrackEvent(TrackEventType event) {
        // Only READY redraws; other track events are ignored.
        if (event == TrackEventType.READY && mapView != null) {
            mapView.getMapAsync(new MapReadyHandler(this, 6));
        }
    }

    // ---------------------------------------------------------------- positions and markers

    /** Shows the coordinates of a position, and centres the camera on it when asked. */
    public void showPosition(LatLng position, boolean center) {
        if (position == null) {
            return;
        }
        selectedPosition.payload = position;
        if (coordinatesView != null) {
            coordinatesView.setText(formatPosition(position));
        }
        if (positionPanel != null) {
            positionPanel.setVisibility(View.VISIBLE);
        }
        if (center) {
            mapTarget.track(position);
            // The camera keeps the current bearing and zooms in to at least 14 but never out: zoom
            // 16 stays 16, and zoom 10 goes to 14.
            mapView.getMapAsync(map -> camera.animateTo(map, position, Math.max(14.0f, map.getCameraPosition().zoom), map.getCameraPosition().bearing, cameraCallback));
        }
        updateControls();
    }

    /** A position as text, in the coordinate format the user picked (the "coordinates" setting, as the marker panel shows it). */
    public String formatPosition(LatLng position) {
        try {
            // ListUtils turns the setting's name into an ordinal. Ordinals 2 to 5 choose DMS,
            // MGRS, the local grid and UTM, and any other ordinal uses formatCoordinates.
            switch (ListUtils.ordinalOf((String) settings.get("coordinates").orElse("DECIMAL"))) {
                case 2:
                    return CoordinateConverter.toDmsString(position);
                case 3:
                    return CoordinateConverter.toMgrs(position);
                case 4:
                    return coordinateConverter.toLocalGrid(position);
                case 5:
                    return coordinateConverter.toUtm(position);
                default:
                    return coordinateConverter.formatCoordinates(position.latitude, position.longitude);
            }
        } catch (RuntimeException e) {
            // Any runtime failure in a converter falls back to plain six-decimal latitude and
            // longitude, such as -41.286460, 174.776236.
            return String.format(Locale.ENGLISH, "%.6f, %.6f", position.latitude, position.longitude);
        }
    }

    /** Draws the crosshair's position while the camera moves (atRest once it stops). */
    public void updateCrosshair(LatLng position, boolean atRest) {
        if (position == null) {
            return;
        }
        if (coordinatesView != null) {
            coordinatesView.setText(formatPosition(position));
        }
        // While the camera moves, only the text follows. The selected position changes once the
        // camera is at rest, so tools never act on an in-between point.
        if (atRest) {
            selectedPosition.payload = position;
        }
    }

    /** Adds a user marker at a position: a new entry in the marker store and on the map. */
    public Marker addMarker(GoogleMap map, LatLng position) {
        nz.co.lanmefen.topo.marker.model.Marker model = new nz.co.lanmefen.topo.marker.model.Marker();
        model.setLatitude(position.latitude);
        model.setLongitude(position.longitude);
        model.setVisible(true);
        ((List) markerStore.primary).add(model);
        BackgroundExecutor.execute(markerStore::save);
        Marker marker = map.addMarker(new MarkerOptions().position(position).icon(camera.createMarkerIcon(model)).draggable(false));
        markerModels.put(marker, model);
        markerAdded = true;
        return marker;
    }

    /** A map marker's position was changed: its model follows and is saved. */
    public void updateMarker(Marker marker) {
        // Map markers with no stored model are ignored.
        nz.co.lanmefen.topo.marker.model.Marker model = markerModels.get(marker);
        if (model != null) {
            model.setLatitude(marker.getPosition().latitude);
            model.setLongitude(marker.getPosition().longitude);
            onMarkersChanged();
        }
    }

    /** The marker list changed: it is saved and the labels follow. */
    public void onMarkersChanged() {
        BackgroundExecutor.execute(markerStore::save);
        if (layerVisible && mapView != null) {
            mapView.getMapAsync(new MapReadyHandler(this, 2));
        }
    }

    /** Opens the marker panel on a map marker. */
    public void showMarker(Marker marker, GoogleMap map) {
        if (marker == null) {
            return;
        }
        // The marker panel takes over from any POI selection; both the selection and the selected
        // position become the marker's position.
        selection = toSelection(marker);
        poiSelection = null;
        selectedPosition.payload = marker.getPosition();
        if (markerView != null) {
            markerView.bind(marker, markerModels.get(marker));
        }
        showInfoPanel();
        // The camera moves only when zoomIn was set beforehand, to exactly zoom 14 with the
        // current bearing. zoomIn is not reset here.
        if (zoomIn) {
            camera.animateTo(map, marker.getPosition(), 14.0f, map.getCameraPosition().bearing, cameraCallback);
        }
    }

    /** A map feature (POI) was tapped: its place is shown. */
    public void showPoi(PointOfInterest poi, GoogleMap map) {
        poiSelection = poi;
        selection = null;
        // zoomIn decides whether the camera centres on the POI. The POI's name is then written
        // above the coordinates that showPosition set.
        showPosition(poi.latLng, zoomIn);
        if (coordinatesView != null) {
            coordinatesView.setText(poi.name + "\n" + formatPosition(poi.latLng));
        }
    }

    /** The selection a marker stands for: its position. */
    public static Object toSelection(Marker marker) {
        // A null marker gives a null selection.
        return marker == null ? null : marker.getPosition();
    }

    /** A DOC hut, campsite or track marker was put on the map: its card opens. */
    public void selectMarker(Marker marker, GoogleMap map) {
        Object tag = marker.getTag();
        if (docCard != null) {
            if (tag instanceof Hut) {
                docCard.bindHut((Hut) tag);
            } else if (tag instanceof Campsite) {
                docCard.bindCampsite((Campsite) tag);
            } else if (tag instanceof DocTrack) {
                docCard.bindTrack((DocTrack) tag);
            }
            docCard.setVisibility(View.VISIBLE);
            // The cached flag decides whether details are fetched. Huts, campsites and DOC tracks
            // report it themselves, and any other tag counts as cached, so nothing is loaded for
            // it.
            boolean cached = tag instanceof Hut ? ((Hut) tag).isCached() : tag instanceof Campsite ? ((Campsite) tag).isCached() : !(tag instanceof DocTrack) || ((DocTrack) tag).isCached();
            if (!cached) {
                docCard.presenter.loadDetails(tag);
            }
        }
        selection = toSelection(marker);
        // The camera moves even when no card view is bound, zooming in to at least 14.
        camera.animateTo(map, marker.getPosition(), Math.max(14.0f, map.getCameraPosition().zoom), map.getCameraPosition().bearing, cameraCallback);
    }

    /** Puts the place the search screen returned on the map. */
    public void showSearchResult(Intent data) {
        // Kinds are tried in order: hut, campsite, DOC track, then a bare position. MapReadyAction
        // gets 1, 2 or 4 by kind, and a result that matches none, with no position, does nothing.
        Object result = data.getSerializableExtra("place");
        LatLng position = data.getParcelableExtra("position");
        if (result instanceof Hut) {
            Hut hut = (Hut) result;
            mapView.getMapAsync(new MapReadyAction(this, new MarkerOptions().position(new LatLng(hut.getLatitude(), hut.getLongitude())).icon(camera.createIcon(R.layout.marker_icon, R.drawable.ic_hut)), hut, 1));
        } else if (result instanceof Campsite) {
            Campsite campsite = (Campsite) result;
            mapView.getMapAsync(new MapReadyAction(this, new MarkerOptions().position(new LatLng(campsite.getLatitude(), campsite.getLongitude())).icon(camera.createIcon(R.layout.marker_icon, R.drawable.ic_campsite)), campsite, 2));
        } else if (result instanceof DocTrack) {
            DocTrack track = (DocTrack) result;
            mapView.getMapAsync(new MapReadyAction(this, new MarkerOptions().position(track.getLatLng()).icon(camera.createIcon(R.layout.marker_icon, R.drawable.ic_doc_track)), track, 4));
        } else if (position != null) {
            selectedPosition.payload = position;
            // selectedPosition is set before mode 11 is queued.
            mapView.getMapAsync(new MapReadyHandler(this, 11));
        }
    }

    /** True while a gesture would conflict with what the screen is doing. */
    public boolean isBusy() {
        return measuring || pickingPoint || animating;
    }

    public void setButtonIcon(View view, int drawableId) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(getDrawable(drawableId));
        }
    }

    // ---------------------------------------------------------------- panels

    public void showInfoPanel() {
        if (infoPanel != null) {
            infoPanelShown = true;
            infoPanel.setVisibility(View.VISIBLE);
        }
        updateControls();
    }

    public void hideInfoPanel() {
        if (markerView != null) {
            // Pending edits in the marker panel are committed before it is unbound, so closing the
            // panel keeps what was typed.
            markerView.commitEdits();
            markerView.unbind();
        }
        if (infoPanel != null) {
            infoPanel.setVisibility(View.GONE);
        }
        if (docCard != null) {
            docCard.setVisibility(View.GONE);
        }
        if (positionPanel != null) {
            positionPanel.setVisibility(View.GONE);
        }
        // Closing clears every selection, so the next tap starts from nothing.
        infoPanelShown = false;
        selection = null;
        poiSelection = null;
        selectedPosition.payload = null;
        updateControls();
    }

    public void openLayersMenu() {
        if (menuPanel != null) {
            menuPanel.setVisibility(View.VISIBLE);
        }
        updateControls();
    }

    public void hideMenuPanel() {
        if (menuPanel != null) {
            menuPanel.setVisibility(View.GONE);
        }
        updateControls();
    }

    public void hideSearchPanel() {
        if (searchPanel != null) {
            searchPanel.setVisibility(View.GONE);
        }
    }

    public void showToolsPanel() {
        if (toolsPanel != null) {
            toolsPanel.setVisibility(View.VISIBLE);
        }
    }

    public void hideToolsPanel() {
        if (toolsPanel != null) {
            toolsPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the offline download panel over the map, zoomed in to a downloadable zoom (mode 19), and
     * asks, as the offline-maps screen does, to download the area in view with the panel's choices.
     */
    public void openDownloadView() {
        if (downloadView == null) {
            return;
        }
        hideMenuPanel();
        hideToolsPanel();
        downloadView.setVisibility(View.VISIBLE);
        mapView.getMapAsync(new MapReadyHandler(this, 19));
        // While a snapshot download runs, a message is shown and the download dialog is skipped;
        // the panel and the zoom request stay.
        if (SnapshotDownloadService.STATE.get() == TaskState.RUNNING) {
            settings.showMessage(R.string.snapshot_load_in_progress, 2);
            return;
        }
        // The visible bounds and zoom are read when the user confirms, not when the dialog opens,
        // so panning in between changes what is downloaded.
        colorPickerDialog.showDialog(this, R.string.download_title, R.string.download_message, (dialog, which) -> mapView.getMapAsync(map ->
                SnapshotLoadTask.start(this, downloadView, map.getProjection().getVisibleRegion().latLngBounds, map.getCameraPosition().zoom)));
    }

    /** The panel's close button. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanelEvent(SnapshotEvent event) {
        if (event == SnapshotEvent.CLOSE) {
            closeDownloadView();
        }
    }

    public void closeDownloadView() {
        if (downloadView != null) {
            downloadView.setVisibility(View.GONE);
        }
        // The minimum zoom preference is reset to the map's own floor, undoing any raised minimum.
        mapView.getMapAsync(map -> map.setMinZoomPreference(map.getMinZoomLevel()));
        updateControls();
    }

    /** Button tints and visibilities from the current state. */
    public void updateControls() {
        // Nothing is updated until the helpers are injected.
        if (uiHelper == null) {
            return;
        }
        if (northButton != null && orientationListener != null) {
            // The north button is active-tinted only in true-north mode.
            uiHelper.tintDrawables(orientationListener.northMode == NorthMode.TRUE ? R.color.icon_active : R.color.icon_inactive, northButton.getDrawable());
        }
        if (crosshairView != null) {
            // The crosshair shows whenever it is enabled, or while measuring or picking a point.
            crosshairView.setVisibility(crosshairEnabled || measuring || pickingPoint ? View.VISIBLE : View.GONE);
        }
        if (measureText != null) {
            measureText.setVisibility(measuring ? View.VISIBLE : View.GONE);
        }
        if (followButton != null) {
            uiHelper.tintDrawables(followLocation ? R.color.icon_active : R.color.icon_inactive, followButton.getDrawable());
        }
    }

    // ---------------------------------------------------------------- tools

    public void startMeasuring() {
        measuring = true;
        crosshairEnabled = true;
        // Mode 22 is queued before the first reading is shown.
        mapView.getMapAsync(new MapReadyHandler(this, 22));
        updateMeasurement();
        updateControls();
    }

    public void stopMeasuring() {
        measuring = false;
        crosshairEnabled = false;
        // The measured points are cleared before mode 23 is queued.
        polylineState.clear();
        // The map's own listeners come back.
        mapView.getMapAsync(new MapReadyHandler(this, 23));
        updateControls();
    }

    /** The measured length, with the leg to the crosshair. */
    public void updateMeasurement() {
        if (measureText != null) {
            // mapTarget.position is cast to LatLng, so it must hold a LatLng or be null.
            measureText.setText(uiHelper.formatDistance(polylineState.length((LatLng) mapTarget.position)));
        }
    }

    public void endPointPicking() {
        crosshairEnabled = false;
        updateControls();
    }

    public void startRecording() {
        Intent intent = nz.co.lanmefen.topo.track.record.RecordService_.intent(this).get();
        // The action string tells the record service to start, and it runs as a foreground
        // service. updateLocationRequest chooses the 1 s interval once the service reports
        // recording.
        intent.setAction("nz.co.lanmefen.topo.service.record.ACTION_START");
        startForegroundService(intent);
        updateLocationRequest();
        mapView.getMapAsync(new MapReadyHandler(this, 21));
    }

    public void lockMap() {
        // Locking and unlocking both just reapply the settings; isLocked reads the flag from the
        // settings.
        refreshMap();
    }

    public void unlockMap() {
        refreshMap();
    }

    public boolean isSatellite() {
        // An unset value counts as false; a set value is cast to Boolean.
        return (Boolean) settings.get("satellite").orElse(Boolean.FALSE);
    }

    public boolean isLocked() {
        return (Boolean) settings.get("locked").orElse(Boolean.FALSE);
    }

    public abstract void openSearch();

    public abstract void openTracks();
}
