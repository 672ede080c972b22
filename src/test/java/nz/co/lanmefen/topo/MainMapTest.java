/*
 * Drives the main map activity under Robolectric. start builds it, fetches its GoogleMap through
 * mapOf and drains any started activities; the tests then press buttons and fire map gestures,
 * sensor events and location events. They check the map, the panels, stored preferences and the
 * activities or services started. The fields controller, main and map are shared by the helpers:
 * rotate swaps in the recreated activity and its map, and close tears the controller down after
 * each test. freshApp clears the process-wide tile provider and disk cache so each test builds
 * them from its own settings.
 */
package nz.co.lanmefen.topo;

import static nz.co.lanmefen.topo.TrackFixtures.freshInstall;
import static nz.co.lanmefen.topo.TrackFixtures.idle;
import static nz.co.lanmefen.topo.TrackFixtures.mapOf;
import static nz.co.lanmefen.topo.TrackFixtures.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileProvider;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;

import nz.co.lanmefen.topo.area.list.AreasActivity_;
import nz.co.lanmefen.topo.help.HelpActivity_;
import nz.co.lanmefen.topo.legend.LegendActivity_;
import nz.co.lanmefen.topo.marker.list.MarkersActivity_;
import nz.co.lanmefen.topo.purchase.PurchaseActivity_;
import nz.co.lanmefen.topo.search.SearchActivity_;
import nz.co.lanmefen.topo.settings.SettingsActivity_;
import nz.co.lanmefen.topo.snapshot.SnapshotsActivity_;
import nz.co.lanmefen.topo.track.doc.DocTracksActivity_;
import nz.co.lanmefen.topo.track.edit.EditTrackActivity_;
import nz.co.lanmefen.topo.track.list.TracksActivity_;
import nz.co.lanmefen.topo.track.record.RecordService_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import unnamed.DiskCache;
import unnamed.MapDataManager;
import unnamed.NorthMode;
import unnamed.TrackRecordService;
import unnamed.UrlTileProvider;

/** The main map screen: its buttons, map gestures, drawer, compass, coordinates, tiles and the import hand-over. */
@RunWith(RobolectricTestRunner.class)
public class MainMapTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Set by start; it stays null when a test never starts the screen, which close checks.
     */
    private ActivityController<MainActivity_> controller;
    private MainActivity_ main;
    /**
     * The map of the current activity, replaced by rotate because a recreated activity has its own
     * map.
     */
    private GoogleMap map;

    @Before
    public void freshApp() throws Exception {
        // Helpers live once per process: each test starts from this test's own settings and stores.
        freshInstall();
        // UrlTileProvider and DiskCache keep a static instance for the whole process. Clearing
        // them lets this test's settings, such as a custom tile URL, take effect.
        UrlTileProvider.instance = null;
        DiskCache.instance = null;
    }

    @After
    public void close() {
        if (controller != null) {
            // Ends the screen's lifecycle after each test that started it.
            controller.pause().stop().destroy();
        }
    }

    /** Opens the main map as Splash does, and waits for its map. */
    private void start() {
        start(MainActivity_.intent(app).intent);
    }

    /**
     * Builds the activity through setup from the given intent and idles before reading the map, so
     * queued setup work has run.
     */
    private void start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity_.class, intent).setup();
        main = controller.get();
        idle();
        map = mapOf(main.mapView);
        // Without the location permission the screen asks for it: that request is not a screen of the app.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    /**
     * Fails if the view has no click listener, then runs the work the click posted.
     */
    private void press(int viewId) {
        assertTrue(main.findViewById(viewId).performClick());
        idle();
    }

    /** Lets the drawer's slide run to its end, frame by frame, as drawing the screen would. */
    private void animateDrawer() {
        // Fifty 20 ms frames give one second of looper time in all; each computeScroll call moves
        // the drawer on by the time just passed.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.drawerLayout.computeScroll();
        }
        idle();
    }

    private void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * A GPS location with 10 m accuracy and 120 m altitude, stamped with the current wall clock
     * and elapsed-realtime clock. Tests that need a poor reading change the accuracy.
     */
    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(10);
        location.setAltitude(120);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /**
     * Pops the next queued activity intent, so each call sees only activities started since the
     * previous pop; it returns null when none is queued.
     */
    private String startedActivity() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    // ---------------------------------------------------------------- buttons

    @Test
    public void mapLayerButtonsSwitchGridLabelsOverlaysSatelliteAndLock() {
        start();
        // A fresh screen shows one tile overlay. The grid is drawn as extra polylines, so toggling
        // it twice returns to the starting count.
        assertEquals(1, map.getTileOverlays().size());
        int lines = map.getPolylines().size();
        press(R.id.main_grid_button);
        assertTrue(map.getPolylines().size() > lines);
        press(R.id.main_grid_button);
        assertEquals(lines, map.getPolylines().size());

        map.performLongClick(new LatLng(-41.29, 174.78));
        idle();
        // Names the new marker; with labels on, the map then holds one more marker, and switching
        // labels off removes it again.
        main.markerView.nameEdit.setText("Hut");
        int markers = map.getMarkers().size();
        press(R.id.main_layers_button);
        press(R.id.main_labels_button);
        assertEquals(markers + 1, map.getMarkers().size());
        press(R.id.main_labels_button);
        assertEquals(markers, map.getMarkers().size());

        press(R.id.main_primary_overlay_button);
        press(R.id.main_secondary_overlay_button);
        // The primary and secondary overlays each add one tile overlay to the base one, giving 1 +
        // 2 = 3. Switching the secondary off leaves 2.
        assertEquals(3, map.getTileOverlays().size());
        press(R.id.main_secondary_overlay_button);
        assertEquals(2, map.getTileOverlays().size());

        press(R.id.main_satellite_button);
        // The satellite and lock states are stored under "satellite" and "locked". Locking turns
        // scroll gestures off and unlocking turns them back on.
        assertTrue(prefs.getBoolean("satellite", false));
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());

        press(R.id.main_lock_button);
        assertTrue(prefs.getBoolean("locked", false));
        assertFalse(map.getUiSettings().isScrollGesturesEnabled());
        press(R.id.main_lock_button);
        assertTrue(map.getUiSettings().isScrollGesturesEnabled());
    }

    @Test
    public void panelButtonsOpenAndCloseLayersInfoToolsAndDrawer() {
        start();
        press(R.id.main_layers_button);
        assertEquals(View.VISIBLE, main.menuPanel.getVisibility());
        press(R.id.main_tools_button);
        assertEquals(View.VISIBLE, main.toolsPanel.getVisibility());
        press(R.id.main_tools_button);
        assertEquals(View.GONE, main.toolsPanel.getVisibility());
        press(R.id.main_info_button);
        assertEquals(View.VISIBLE, main.infoPanel.getVisibility());
        press(R.id.main_info_button);
        assertEquals(View.GONE, main.infoPanel.getVisibility());
        press(R.id.main_menu_button);
        animateDrawer();
        // The drawer counts as open only after its slide animation has run.
        assertTrue(main.drawerLayout.isDrawerOpen(main.navigationView));
    }

    @Test
    public void screenButtonsOpenEditorSearchPurchaseTracksAndRecording() {
        start();
        press(R.id.main_edit_track_button);
        assertEquals(EditTrackActivity_.class.getName(), startedActivity());
        press(R.id.main_search_button);
        assertEquals(SearchActivity_.class.getName(), startedActivity());
        press(R.id.main_upgrade_button);
        assertEquals(PurchaseActivity_.class.getName(), startedActivity());
        press(R.id.main_tracks_button);
        assertEquals(TracksActivity_.class.getName(), startedActivity());
        press(R.id.main_record_button);
        // The record button starts the recording service with the start action rather than opening
        // a screen.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RecordService_.class.getName(), service.getComponent().getClassName());
        assertEquals("nz.co.lanmefen.topo.service.record.ACTION_START", service.getAction());
    }

    @Test
    public void cameraButtonsZoomTurnNorthUpRecentreAndGoToMyLocation() {
        // Location permission is granted before start, so the screen has location from the outset.
        grantLocation();
        start();
        // Starts at zoom 12.4 with a 30 degree bearing. Zoom in lands on the whole level 13, not
        // 13.4, and zoom out lands on 12, so the buttons step between whole levels.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(-41.29, 174.78), 12.4f, 0, 30)));
        press(R.id.main_zoom_in_button);
        assertEquals(13f, map.getCameraPosition().zoom, 0.001);
        press(R.id.main_zoom_out_button);
        assertEquals(12f, map.getCameraPosition().zoom, 0.001);
        // A press on the compass turns the bearing back to north.
        press(R.id.main_compass);
        assertEquals(0f, map.getCameraPosition().bearing, 0.001);
        press(R.id.main_centre_button);
        // The centre button sets zoom 14 and shows the position panel.
        assertEquals(14f, map.getCameraPosition().zoom, 0.001);
        assertEquals(View.VISIBLE, main.positionPanel.getVisibility());

        // Feeds a location through the shadow location manager; the my-location button then moves
        // the camera to exactly that point.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix(-43.53, 172.63));
        idle();
        press(R.id.main_my_location_button);
        assertEquals(-43.53, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(172.63, map.getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void toolButtonsMeasureFollowTrackPointsNorthAndKeepScreenOn() {
        start();
        press(R.id.main_measure_button);
        assertTrue(main.measuring);
        assertEquals(View.VISIBLE, main.measureText.getVisibility());
        press(R.id.main_measure_button);
        assertFalse(main.measuring);

        press(R.id.main_follow_button);
        assertTrue(main.followLocation);
        press(R.id.main_track_point_button);
        assertTrue(main.elevationView.trackPointControl);

        // True north is the default. The north button stores false and switches the orientation
        // listener to magnetic.
        assertTrue(prefs.getBoolean("trueNorth", true));
        press(R.id.main_north_button);
        assertFalse(prefs.getBoolean("trueNorth", true));
        assertEquals(NorthMode.MAGNETIC, main.orientationListener.northMode);

        // keepScreenOn goes TRUE, FALSE, null over three presses. Both TRUE and FALSE leave
        // FLAG_KEEP_SCREEN_ON set; only null clears it.
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        press(R.id.main_keep_screen_on_button);
        assertEquals(Boolean.TRUE, main.keepScreenOn);
        assertTrue((main.getWindow().getAttributes().flags & keepOn) != 0);
        press(R.id.main_keep_screen_on_button);
        assertEquals(Boolean.FALSE, main.keepScreenOn);
        assertTrue((main.getWindow().getAttributes().flags & keepOn) != 0);
        press(R.id.main_keep_screen_on_button);
        assertNull(main.keepScreenOn);
        assertEquals(0, main.getWindow().getAttributes().flags & keepOn);
    }

    // ---------------------------------------------------------------- map gestures

    private List storedMarkers() {
        // The primary list of the marker data manager, which holds the markers the app keeps
        // rather than the markers drawn on the map.
        return (List) MapDataManager.getMarkerInstance(app).primary;
    }

    @Test
    public void longPressAddsAMarkerAndATapOnItOpensTheMarkerPanel() {
        start();
        LatLng point = new LatLng(-41.29, 174.78);
        map.performLongClick(point);
        idle();
        // A long press both stores a marker and opens the info panel for it.
        assertEquals(1, storedMarkers().size());
        assertEquals(View.VISIBLE, main.infoPanel.getVisibility());
        Marker added = main.markerView.googleMarker;
        assertEquals(point, added.getPosition());

        // A tap elsewhere on the map hides the panel. Tapping the marker reopens it for that
        // marker, with decimal coordinates at six places.
        map.performClick(new LatLng(-41.0, 174.0));
        idle();
        assertEquals(View.GONE, main.infoPanel.getVisibility());
        assertTrue(map.performMarkerClick(added));
        idle();
        assertEquals(View.VISIBLE, main.infoPanel.getVisibility());
        assertEquals(added, main.markerView.googleMarker);
        assertEquals("-41.290000, 174.780000", main.markerView.coordinatesText.getText().toString().trim());
    }

    @Test
    public void withConfirmMarkersALongPressPlacesAProvisionalMarkerThatATapMakesReal() {
        // commit writes the setting synchronously, so it is in place before start reads it.
        prefs.edit().putBoolean(app.getString(R.string.pref_confirm_marker), true).commit();
        start();
        map.performLongClick(new LatLng(-41.29, 174.78));
        idle();
        Marker provisional = main.confirmMarker;
        // The provisional marker carries the "confirm" snippet and half alpha and is not stored.
        // Tapping it removes it from the map and stores a real marker in its place.
        assertEquals("confirm", provisional.getSnippet());
        assertEquals(0.5f, provisional.getAlpha(), 0.001);
        assertTrue(storedMarkers().isEmpty());

        map.performMarkerClick(provisional);
        idle();
        assertNull(main.confirmMarker);
        assertFalse(map.getMarkers().contains(provisional));
        assertEquals(1, storedMarkers().size());
        assertEquals(View.VISIBLE, main.infoPanel.getVisibility());
    }

    @Test
    public void myLocationTapAddsAMarkerAtTheFixAndMovesItForANearbyFix() {
        start();
        // A my-location tap stores a marker at that point and keeps it as locationMarker.
        map.performMyLocationClick(fix(-41.29, 174.78));
        idle();
        assertEquals(1, storedMarkers().size());
        Marker here = main.locationMarker;
        assertEquals(new LatLng(-41.29, 174.78), here.getPosition());
        assertEquals(View.VISIBLE, main.infoPanel.getVisibility());

        // The second point is 0.00005 degrees of latitude away, about 5.6 m. The same marker moves
        // there instead of a second marker being stored.
        map.performMyLocationClick(fix(-41.29005, 174.78));
        idle();
        assertEquals(1, storedMarkers().size());
        assertEquals(-41.29005, here.getPosition().latitude, 1e-9);
    }

    @Test
    public void poiTapShowsThePlaceAndCameraMovesUpdateTheCrosshairAndScale() {
        start();
        // A POI tap shows the position panel with the place name above its coordinates.
        map.performPoiClick(new PointOfInterest(new LatLng(-41.3, 174.7), "poi1", "Red Rocks"));
        idle();
        assertEquals(View.VISIBLE, main.positionPanel.getVisibility());
        assertTrue(main.coordinatesView.getText().toString().startsWith("Red Rocks\n-41.300000, 174.700000"));

        // Measuring shows the crosshair; camera moves then update the coordinates text, mapTarget
        // and the scale.
        press(R.id.main_measure_button);
        assertEquals(View.VISIBLE, main.crosshairView.getVisibility());
        map.performCameraMove(new CameraPosition(new LatLng(-41.1, 175.2), 12, 0, 0));
        idle();
        assertEquals("-41.100000, 175.200000", main.coordinatesView.getText().toString());
        assertEquals(new LatLng(-41.1, 175.2), main.mapTarget.position);
        // Two zoom levels quarter the ground distance, so 2.00 km at zoom 12 becomes 500 m at zoom
        // 14. The second label is read without idling, so it changes within the camera-move
        // callback.
        assertEquals("2.00 km", main.scaleView.label);
        map.performCameraMove(new CameraPosition(new LatLng(-41.1, 175.2), 14, 0, 0));
        assertEquals("500 m", main.scaleView.label);
    }

    // ---------------------------------------------------------------- drawer

    /** The drawer row showing this text (its item view, which takes the tap). */
    private static View drawerRow(View view, String text) {
        // Depth-first search: finds the first TextView whose text matches, then climbs its parents
        // to the first view with a click listener, which is the row that takes taps. Returns null
        // when nothing in the subtree matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (!row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = drawerRow(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void eachDrawerItemOpensItsScreenOnceTheDrawerHasClosed() {
        start();
        // Each pair is a drawer row's English label and the screen that row must start.
        Object[][] items = {
                {"Legend", LegendActivity_.class}, {"Areas", AreasActivity_.class},
                {"DOC tracks", DocTracksActivity_.class}, {"Markers", MarkersActivity_.class},
                {"Offline maps", SnapshotsActivity_.class}, {"Settings", SettingsActivity_.class},
                {"Tracks", TracksActivity_.class}, {"Help", HelpActivity_.class}};
        for (Object[] item : items) {
            press(R.id.main_menu_button);
            animateDrawer();
            assertTrue(drawerRow(main.navigationView, (String) item[0]).performClick());
            idle();
            // No screen starts while the drawer is still open; the intent is queued only once the
            // closing slide has ended.
            assertNull(startedActivity());
            animateDrawer();
            assertFalse(main.drawerLayout.isDrawerOpen(main.navigationView));
            Intent started = shadowOf(app).getNextStartedActivity();
            Class<? extends Activity> screen = ((Class<?>) item[1]).asSubclass(Activity.class);
            assertEquals(screen.getName(), started.getComponent().getClassName());
            // The screen opens.
            Robolectric.buildActivity(screen, started).setup();
            idle();
            // Drains any screens the opened screen started, so the next check sees only what the
            // drawer starts.
            while (shadowOf(app).getNextStartedActivity() != null) {
            }
        }
    }

    // ---------------------------------------------------------------- compass, coordinates, tiles

    @Test
    public void compassShowsTrueNorthWithTheDeclinationMagneticOnThePressAndAsksForCalibration() {
        grantLocation();
        Location wellington = fix(-41.2865, 174.7762);
        // The expected declination is computed at this same location and 120 m altitude.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, wellington);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // A rotation-vector sensor is registered before start, so the screen has a sensor to
        // listen to.
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotation);
        start();
        // The device points at magnetic north.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(rotation).setValues(new float[]{0, 0, 0, 1}).setTimestamp(1).build());
        idle();
        // Expected text: the declination at that point rounded to whole degrees, since the device
        // faces magnetic north while true north is shown.
        float declination = new GeomagneticField(-41.2865f, 174.7762f, 120f, System.currentTimeMillis()).getDeclination();
        assertEquals(Math.round(declination) + "\u00b0", main.compassView.degreesText.getText().toString());

        press(R.id.main_north_button);
        // Magnetic mode shows 0 degrees for the same reading.
        assertEquals("0\u00b0", main.compassView.degreesText.getText().toString());

        // Unreliable accuracy hides the degrees and shows the calibration prompt; high accuracy
        // brings the degrees back.
        main.orientationListener.onAccuracyChanged(rotation, SensorManager.SENSOR_STATUS_UNRELIABLE);
        idle();
        assertEquals(View.VISIBLE, main.compassView.calibrationView.getVisibility());
        assertEquals(View.GONE, main.compassView.degreesText.getVisibility());

        main.orientationListener.onAccuracyChanged(rotation, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        idle();
        assertEquals(View.VISIBLE, main.compassView.degreesText.getVisibility());
    }

    @Test
    public void markerPanelCoordinatesFollowTheSettingAndATapCyclesTheFormats() throws Exception {
        prefs.edit().putString("coordinates", "NZTM2000").commit();
        start();
        // Waits for the EPSG:2193 definition in the converter's cache before the long press.
        waitUntil(() -> ((Map) main.coordinateConverter.crsCache).containsKey("EPSG:2193"));
        map.performLongClick(new LatLng(-41.2865, 174.7762));
        idle();
        TextView coordinates = main.markerView.coordinatesText;
        assertEquals("1748735.55, 5427916.48", coordinates.getText().toString().trim());
        // Each tap moves to the next format and stores it: from NZTM2000 through UTM, DECIMAL, DMS
        // and MGRS, after which UTM comes again, not NZTM2000.
        String[] cycle = {"UTM", "DECIMAL", "DMS", "MGRS", "UTM"};
        String[] shown = {"60G 313781 5427053", "-41.286500, 174.776200", "41°17'11.4\"S 174°46'34.32\"E", "60G UV 13781 27052", "60G 313781 5427053"};
        for (int i = 0; i < cycle.length; i++) {
            assertTrue(coordinates.performClick());
            idle();
            assertEquals(cycle[i], prefs.getString("coordinates", null));
            assertEquals(shown[i], coordinates.getText().toString().trim());
        }
    }

    @Test
    public void theCustomBackgroundLayerDrawsTilesFromTheUrlInItsSetting() throws Exception {
        // The local server answers this one tile path with the given bytes; other paths get a 404.
        LocalServer server = LocalServer.get();
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        server.answer("/custom/12/4034/2563.png", 200, "image/png", png);
        // Switches the custom background on and stores a URL template whose {z}, {x} and {y} the
        // layer fills in for each tile.
        prefs.edit().putBoolean(app.getString(R.string.preference_custom_background), true)
                .putString(app.getString(R.string.preference_custom_background_url), server.url("/custom/{z}/{x}/{y}.png")).commit();
        start();
        press(R.id.main_layers_button);
        press(R.id.main_secondary_overlay_button);
        // The secondary overlay button adds the custom layer as extraTileOverlay.
        TileOverlay layer = main.extraTileOverlay;
        assertTrue(map.getTileOverlays().contains(layer));
        Tile[] tile = new Tile[2];
        // Fetches the tiles on a separate thread and joins it before the asserts, so both array
        // slots are set.
        Thread renderer = new Thread(() -> {
            tile[0] = layer.getTile(4034, 2563, 12);
            // One the server doesn't have (404) is no tile.
            tile[1] = layer.getTile(4035, 2563, 12);
        });
        renderer.start();
        renderer.join();
        // The served bytes come back as the tile data, and the server has logged a request for
        // that path.
        assertTrue(Arrays.equals(png, tile[0].data));
        assertTrue(server.requests().contains("/custom/12/4034/2563.png"));
        assertSame(TileProvider.NO_TILE, tile[1]);
    }

    // ---------------------------------------------------------------- rules the screen rests on

    @Test
    public void theMenuButtonFirstEndsMeasuringThenClosesTheDownloadPanelAndOnlyThenOpensTheDrawer() {
        start();
        // While measuring, the first menu press only ends measuring and the drawer stays shut.
        press(R.id.main_measure_button);
        press(R.id.main_menu_button);
        assertFalse(main.measuring);
        assertFalse(main.drawerLayout.isDrawerOpen(main.navigationView));

        press(R.id.main_tools_button);
        // The download button shows the download view and zooms to z_min_downloadable. The next
        // menu press hides that view, and the drawer is still closed after its animation.
        press(R.id.main_download_button);
        assertEquals(View.VISIBLE, main.downloadView.getVisibility());
        assertEquals(app.getResources().getInteger(R.integer.z_min_downloadable), map.getCameraPosition().zoom, 0.001);
        press(R.id.main_menu_button);
        assertEquals(View.GONE, main.downloadView.getVisibility());
        animateDrawer();
        assertFalse(main.drawerLayout.isDrawerOpen(main.navigationView));
    }

    @Test
    public void whileRecordingTheRecordButtonAsksAndStopsTheRecording() {
        start();
        press(R.id.main_record_button);
        Intent startRecording = shadowOf(app).getNextStartedService();
        // Runs the service itself with the start intent as start id 1, after which
        // TrackRecordService reports recording.
        ServiceController<RecordService_> service =
                Robolectric.buildService(RecordService_.class, startRecording).create().startCommand(0, 1);
        assertTrue(TrackRecordService.isRecording());

        press(R.id.main_record_button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While recording, the record button asks first. Confirming queues a stop intent, which
        // the same service then handles as start id 2.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("nz.co.lanmefen.topo.service.record.ACTION_STOP", stop.getAction());
        service.withIntent(stop).startCommand(0, 2);
        assertFalse(TrackRecordService.isRecording());
    }

    @Test
    public void followingCentresEachFixKeepingACloserZoomWhileItIsInViewAndZoomingOutForAPoorFix() {
        grantLocation();
        start();
        press(R.id.main_follow_button);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // At zoom 17, a reading about 14 m away is still in view, so the camera centres on it and
        // keeps zoom 17.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(-41.29, 174.78), 17, 0, 0)));
        shadowOf(locations).simulateLocation(fix(-41.2901, 174.7801));
        idle();
        assertEquals(new LatLng(-41.2901, 174.7801), map.getCameraPosition().target);
        assertEquals(17f, map.getCameraPosition().zoom, 0.001);

        // Six seconds of looper time pass before the next reading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Location poor = fix(-43.53, 172.63);
        // With 500 m accuracy the camera centres on the far point and zooms out to 14.
        poor.setAccuracy(500);
        shadowOf(locations).simulateLocation(poor);
        idle();
        assertEquals(new LatLng(-43.53, 172.63), map.getCameraPosition().target);
        assertEquals(14f, map.getCameraPosition().zoom, 0.001);
    }

    @Test
    public void aTapOnTheMapClosesTheInfoPanelBeforeTheLayersMenu() {
        start();
        press(R.id.main_layers_button);
        // With both open, the first map tap closes only the info panel and the second closes the
        // layers menu.
        press(R.id.main_info_button);
        map.performClick(new LatLng(-41.0, 174.0));
        idle();
        assertEquals(View.GONE, main.infoPanel.getVisibility());
        assertEquals(View.VISIBLE, main.menuPanel.getVisibility());
        map.performClick(new LatLng(-41.0, 174.0));
        idle();
        assertEquals(View.GONE, main.menuPanel.getVisibility());
    }

    @Test
    public void backFromAnotherScreenTheMapIsSetUpAgainWithItsMarkersAndGestures() {
        start();
        map.performLongClick(new LatLng(-41.29, 174.78));
        idle();
        // Leaves and returns as after another screen. The stored marker is drawn once, the base
        // tile overlay is not doubled, and a long press still stores a new marker.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(1, map.getMarkers().size());
        assertEquals(1, map.getTileOverlays().size());
        map.performLongClick(new LatLng(-41.30, 174.79));
        idle();
        assertEquals(2, storedMarkers().size());
        assertEquals(2, map.getMarkers().size());
    }
    @Test
    public void aRotationKeepsTheCameraTheSwitchedOnLayersAndTheShownPosition() {
        start();
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(-41.29, 174.78), 12, 0, 0)));
        // Turns the grid on at a known camera; after recreation the camera, overlayVisible and the
        // grid polylines are all back.
        press(R.id.main_grid_button);
        rotate();
        assertEquals(new LatLng(-41.29, 174.78), map.getCameraPosition().target);
        assertEquals(12f, map.getCameraPosition().zoom, 0.001);
        assertTrue(main.overlayVisible);
        assertFalse(map.getPolylines().isEmpty());

        map.performPoiClick(new PointOfInterest(new LatLng(-41.3, 174.7), "poi1", "Red Rocks"));
        idle();
        // A position shown by a POI tap also survives rotation, with the camera on that point.
        rotate();
        assertEquals(View.VISIBLE, main.positionPanel.getVisibility());
        assertEquals(new LatLng(-41.3, 174.7), map.getCameraPosition().target);
    }

    private void rotate() {
        // Recreates the activity as a configuration change does, then re-reads main and map,
        // because the old ones belong to the destroyed activity.
        controller.recreate();
        main = controller.get();
        idle();
        map = mapOf(main.mapView);
    }
}
