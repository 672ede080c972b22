/*
 * Drives the marker screens under Robolectric. Each activity is built from the intent the app
 * itself started, and results are handed back by hand. Tests check both the widgets and the JSON
 * the store writes to the default SharedPreferences. The editor never runs as a real child
 * activity: openEditor takes the list's last started intent, saveEditor types the fields and
 * saves, and save delivers a result to the list against that intent. listController and
 * editorIntent are shared between each test and these helpers, so a helper works on whatever
 * screen or intent the call before it set. Checks poll through waitFor, because rows, saves,
 * exports and imports can land after the first idle().
 */
package nz.co.lanmefen.topo;

import static nz.co.lanmefen.topo.TrackFixtures.idle;
import static nz.co.lanmefen.topo.TrackFixtures.mapOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import nz.co.lanmefen.topo.area.list.AreasActivity_;
import nz.co.lanmefen.topo.marker.edit.MarkerActivity_;
import nz.co.lanmefen.topo.marker.list.MarkersActivity_;
import nz.co.lanmefen.topo.marker.model.Marker;
import nz.co.lanmefen.topo.marker.model.Tag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AreaFileManager;
import unnamed.AreaListItem;
import unnamed.AreaManager;
import unnamed.AreaRepository;
import unnamed.MapDataManager;
import unnamed.MarkerFormat;
import unnamed.MarkerInfoView;
import unnamed.MarkerItemView;

/**
 * Markers and tags: the marker panel of the map, adding and editing on the Markers
 * screen, the list with its tags, search, colour and visibility, and GPX/KML export and import,
 * each through the screens as the app opens them. (A long press adding a marker: MainMapTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class MarkersTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by markersScreen, or by the drawer test; tests pause it to make the list write its state
     * on leaving, and stop it before going back to the map.
     */
    private ActivityController<MarkersActivity_> listController;
    /**
     * The editor intent opened last. save returns its result against this request, and the edit
     * test reads its "key" extra.
     */
    private Intent editorIntent;

    @Before
    @After
    public void freshInstall() throws Exception {
        // The stores and helpers are app-wide singletons that outlive a test: each test starts, and
        // leaves the next one, clean.
        TrackFixtures.freshInstall();
        // Cleared after TrackFixtures.freshInstall so that cached tag data, the GPX/KML format
        // helpers and the area manager of one test are not reused by the next.
        MapDataManager.tagInstance = null;
        MarkerFormat.gpxFormat = null;
        MarkerFormat.kmlFormat = null;
        AreaManager.instance = null;
    }

    // ------------------------------------------------------------------ the main map

    @Test
    public void markerPanelShowsElevationAndCoordinatesInEachFormatWithTheWayFromTheFix() {
        // The marker is made through the Markers screen first, so the main map finds it in the
        // store when it starts.
        MarkersActivity_ list = markersScreen();
        shadowOf(list).clickMenuItem(R.id.action_add_marker);
        saveEditor(list, "Hut", "-41.25", "174.75", "1200");
        // Granted before the main screen is built, so it starts with the location permission
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity_ main = startMain();
        GoogleMap map = mapOf(main.mapView);
        // mapMarkerAt compares positions exactly, so this must equal what the editor stored from
        // "-41.25" and "174.75".
        com.google.android.gms.maps.model.Marker onMap = mapMarkerAt(map, new LatLng(-41.25, 174.75));

        map.performMarkerClick(onMap);
        idle();
        MarkerInfoView panel = main.markerView;
        assertEquals("Hut", panel.nameEdit.getText().toString());
        assertEquals(View.VISIBLE, panel.elevationText.getVisibility());
        assertEquals("1200 m", panel.elevationText.getText().toString());
        assertEquals("-41.250000, 174.750000", panel.coordinatesText.getText().toString().trim());
        // A fix 1.11 km due south: distance and bearing follow the coordinates.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // 0.01° of latitude is about 1.11 km, which gives the "1.11 km" and the 0° bearing in the
        // expected text.
        fix.setLatitude(-41.26);
        fix.setLongitude(174.75);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // simulateLocation hands the fix to the LocationManager's listeners; idle() then runs the
        // work they posted, which refreshes the panel text.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
        assertEquals("-41.250000, 174.750000 (1.11 km » 0°)", panel.coordinatesText.getText().toString());

        // A tap on the coordinates shows them in the next format: DMS, MGRS, UTM, then decimal again.
        String[] formats = {"41°15'0\"S 174°45'0\"E", "60G UV 11481 31048", "60G 311482 5431049", "-41.250000, 174.750000"};
        // Four taps walk through every format and end back on decimal, which checks that the cycle
        // wraps. The distance suffix stays on each format.
        for (String format : formats) {
            panel.coordinatesText.performClick();
            idle();
            assertEquals(format + " (1.11 km » 0°)", panel.coordinatesText.getText().toString());
        }
        // NZTM2000 comes from the settings; the panel shows it when it opens again.
        prefs().edit().putString("coordinates", "NZTM2000").commit();
        // A tap on empty map closes the panel; the marker click then reopens it, and the panel
        // picks up the new setting.
        map.performClick(new LatLng(-41.0, 174.0));
        map.performMarkerClick(onMap);
        idle();
        assertEquals("1746623.19, 5432013.33 (1.11 km » 0°)", panel.coordinatesText.getText().toString());
    }

    @Test
    public void markerPanelKeepsANameOrVisibilityChangedThere() {
        MarkersActivity_ list = markersScreen();
        shadowOf(list).clickMenuItem(R.id.action_add_marker);
        // A null elevation leaves the editor's elevation field as it opened.
        saveEditor(list, "Hut", "-41.25", "174.75", null);
        MainActivity_ main = startMain();
        GoogleMap map = mapOf(main.mapView);
        com.google.android.gms.maps.model.Marker onMap = mapMarkerAt(map, new LatLng(-41.25, 174.75));
        MarkerInfoView panel = main.markerView;

        // A changed name is kept when the panel closes (a tap on the map).
        map.performMarkerClick(onMap);
        idle();
        panel.nameEdit.setText("Hut 2");
        // The same tap that closes the panel is what stores the edited name. The write is polled
        // for because it can land after idle().
        map.performClick(new LatLng(-41.0, 174.0));
        idle();
        assertEquals(View.GONE, main.infoPanel.getVisibility());
        waitFor(() -> saved("Hut 2") != null, () -> "saved: " + prefs().getString("markers", ""));

        // The visibility box hides the map marker, and the store keeps it hidden.
        map.performMarkerClick(onMap);
        idle();
        // The map marker hides at once, but the stored flag is waited for.
        panel.visibilityToggle.performClick();
        assertFalse(onMap.isVisible());
        waitFor(() -> !saved("Hut 2").isVisible(), () -> "saved: " + prefs().getString("markers", ""));
    }

    // ------------------------------------------------------------------ add, edit, errors

    @Test
    public void markerAddedOnTheMarkersScreenShowsInTheList() {
        // Imperial units on: the editor reads elevation input as feet and stores metres.
        AreaRepository.getInstance(app).sharedPreferences.edit().putBoolean(app.getString(R.string.preference_imperial_units), true).commit();
        MarkersActivity_ list = markersScreen();
        shadowOf(list).clickMenuItem(R.id.action_add_marker);
        // Comma decimals are accepted: "-41,3" is stored as -41.3, and "1000,0" feet as 304.8 m
        // (1000 × 0.3048).
        MarkerActivity_ editor = saveEditor(list, "Hut", "-41,3", "174.8", "1000,0");

        // A finishing editor shows that the save passed validation.
        assertTrue(editor.isFinishing());
        assertEquals(-41.3, saved("Hut").getLatitude(), 1e-9);
        assertTrue(saved("Hut").isVisible());
        // 1000 ft are kept in metres.
        assertEquals(304.8, saved("Hut").getElevation(), 0.01);
        assertRows(list, "Hut");
        // The row subtitle is the latitude and longitude to six decimals, with a space after the
        // comma.
        assertEquals("-41.300000, 174.800000", row(list, "Hut").subtitleView.getText().toString());
    }

    @Test
    public void rowEditButtonOpensTheEditorOnTheMarkerOrTagAndKeepsTheChange() {
        // Imperial again, so the stored 304.8 m shows back in the editor as 1000.
        AreaRepository.getInstance(app).sharedPreferences.edit().putBoolean(app.getString(R.string.preference_imperial_units), true).commit();
        MarkersActivity_ list = markersScreen();
        shadowOf(list).clickMenuItem(R.id.action_add_marker);
        saveEditor(list, "Hut", "-41.3", "174.8", "1000");
        shadowOf(list).clickMenuItem(R.id.action_add_tag);
        saveEditor(list, "Huts", null, null, null);
        assertRows(list, "Huts", "Hut");

        // The options button of a marker row starts the editor for that marker, and openEditor
        // builds it.
        row(list, "Hut").optionsButton.performClick();
        MarkerActivity_ editor = openEditor(list);
        // The editor names the marker by its coordinates to six decimals, without a space.
        assertEquals("-41.300000,174.800000", editorIntent.getStringExtra("key"));
        assertEquals("Hut", editor.nameInput.getText().toString());
        assertEquals("-41.300000", editor.latitudeInput.getText().toString());
        assertEquals("1000", editor.elevationInput.getText().toString());
        editor.nameInput.setText("Bivvy");
        editor.latitudeInput.setText("-41.4");
        save(list, editor);
        // Still one marker: the edit replaced the marker rather than adding a second, even though
        // its latitude changed.
        assertEquals(1, savedMarkers().size());
        assertEquals(-41.4, saved("Bivvy").getLatitude(), 1e-9);

        // A tag's button opens the editor on the tag: its name alone.
        row(list, "Huts").optionsButton.performClick();
        MarkerActivity_ tagEditor = openEditor(list);
        assertEquals("Huts", tagEditor.nameInput.getText().toString());
        assertEquals(View.GONE, tagEditor.latitudeLayout.getVisibility());
        tagEditor.nameInput.setText("Shelters");
        save(list, tagEditor);
        assertEquals("Shelters", savedTags()[0].getName());
        // Tags come before markers in the rows. The renamed tag keeps that place, and Bivvy's
        // subtitle shows the edited latitude.
        assertRows(list, "Shelters", "Bivvy");
        assertEquals("-41.400000, 174.800000", row(list, "Bivvy").subtitleView.getText().toString());
    }

    @Test
    public void emptyTagNameAndBadCoordinatesAreRefused() {
        MarkersActivity_ list = markersScreen();
        shadowOf(list).clickMenuItem(R.id.action_add_tag);
        // A name of spaces alone is refused as empty, and the editor stays open with the error on
        // the name field.
        MarkerActivity_ tagEditor = saveEditor(list, "  ", null, null, null);
        assertFalse(tagEditor.isFinishing());
        assertEquals(app.getString(R.string.required), tagEditor.nameLayout.getError().toString());
        assertEquals(0, savedTags().length);

        shadowOf(list).clickMenuItem(R.id.action_add_marker);
        // 95 is outside the ±90 range of latitudes, and "east" is no number. Both errors show
        // after one save, so every field is checked before the save is refused.
        MarkerActivity_ markerEditor = saveEditor(list, "Hut", "95", "east", null);
        assertFalse(markerEditor.isFinishing());
        assertEquals(app.getString(R.string.error_latitude), markerEditor.latitudeLayout.getError().toString());
        assertEquals(app.getString(R.string.error_longitude), markerEditor.longitudeLayout.getError().toString());
        assertTrue(savedMarkers().isEmpty());
    }

    // ------------------------------------------------------------------ the list

    @Test
    public void drawerOpensTheMarkersWhereTagsAreFoldersAndTheSearchFiltersAndAPickedMarkerShowsOnTheMap() {
        // The main screen is kept as a controller so that it can be stopped, restarted and resumed
        // around the list.
        ActivityController<MainActivity_> mainController = Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(app).intent).setup();
        MainActivity_ main = mainController.get();
        idle();
        main.navigationView.getMenu().performIdentifierAction(R.id.menu_markers, 0);
        // The drawer's slide never runs under Robolectric: its listener's call when it has closed.
        main.onDrawerClosed();
        // nextAppScreen passes over the started intents that have no component.
        Intent opened = nextAppScreen(main);
        assertEquals(MarkersActivity_.class.getName(), opened.getComponent().getClassName());
        mainController.pause().stop();
        // The list is built from the very intent the main screen started, so its result can be
        // matched to that request later.
        listController = Robolectric.buildActivity(MarkersActivity_.class, opened).setup();
        MarkersActivity_ list = listController.get();
        idle();

        shadowOf(list).clickMenuItem(R.id.action_add_tag);
        saveEditor(list, "Huts", null, null, null);
        shadowOf(list).clickMenuItem(R.id.action_add_marker);
        saveEditor(list, "Beta", "-41.2", "174.7", null);
        assertRows(list, "Huts", "Beta");
        // A tap on the tag opens it; markers added there belong to it.
        shadowOf(list.listView).performItemClick(0);
        assertRows(list);
        shadowOf(list).clickMenuItem(R.id.action_add_marker);
        saveEditor(list, "Alpha", "-41.3", "174.8", null);
        assertRows(list, "Alpha");
        assertEquals("Huts", saved("Alpha").getTag().getName());
        // Back leaves the open tag for the top level; the screen stays open.
        list.onBackPressed();
        assertRows(list, "Huts", "Beta");

        // "ET" finds "Beta" although the case differs, and the tag "Huts" is filtered out too.
        list.searchView.setQuery("ET", false);
        assertRows(list, "Beta");
        list.searchView.setQuery("", false);
        assertRows(list, "Huts", "Beta");

        // A tap on a marker goes back to the map, which opens that marker's panel.
        shadowOf(list.listView).performItemClick(1);
        assertTrue(list.isFinishing());
        listController.pause().stop();
        mainController.restart();
        // The list's result is given to the main screen between restart and resume, the order in
        // which Android delivers onActivityResult.
        shadowOf(main).receiveResult(opened, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        mainController.resume();
        idle();
        assertEquals(View.VISIBLE, main.infoPanel.getVisibility());
        assertEquals("Beta", main.markerView.nameEdit.getText().toString());
    }

    @Test
    public void colourPickedForATagOrASelectionIsSaved() {
        MarkersActivity_ list = markersScreen();
        shadowOf(list).clickMenuItem(R.id.action_add_tag);
        saveEditor(list, "Huts", null, null, null);
        // Opens the tag, so that Alpha is added inside it.
        shadowOf(list.listView).performItemClick(0);
        shadowOf(list).clickMenuItem(R.id.action_add_marker);
        saveEditor(list, "Alpha", "-41.3", "174.8", null);
        list.onBackPressed();
        shadowOf(list).clickMenuItem(R.id.action_add_marker);
        saveEditor(list, "Beta", "-41.2", "174.7", null);
        assertRows(list, "Huts", "Beta");

        // The tag's icon: its colour goes to the tag and every marker in it.
        row(list, "Huts").iconView.performClick();
        pickColour(R.id.marker_blue);
        assertEquals("blue", savedTags()[0].getColour());
        assertEquals("blue", saved("Alpha").getColour());
        // Beta is outside the tag, so its colour stays unset.
        assertNull(saved("Beta").getColour());

        // A long press starts a selection; its colour goes to every selected row.
        list.listView.getOnItemLongClickListener().onItemLongClick(list.listView, row(list, "Beta"), 1, 1);
        // Action-mode items are run through onActionItemClicked with the live actionMode.
        list.onActionItemClicked(list.actionMode, list.actionMode.getMenu().findItem(R.id.action_colour));
        pickColour(R.id.marker_green);
        // Picking a colour ends the selection, and actionMode is cleared.
        assertNull(list.actionMode);
        assertEquals("green", saved("Beta").getColour());
    }

    @Test
    public void tagVisibilityBoxCoversEverythingBelowItAndTheMapHidesThem() {
        MarkersActivity_ list = markersScreen();
        shadowOf(list).clickMenuItem(R.id.action_add_tag);
        saveEditor(list, "Huts", null, null, null);
        // Huts is opened, then North inside it, so Alpha sits two levels down. The two backs after
        // Alpha return to the top.
        shadowOf(list.listView).performItemClick(0);
        shadowOf(list).clickMenuItem(R.id.action_add_tag);
        saveEditor(list, "North", null, null, null);
        shadowOf(list.listView).performItemClick(0);
        shadowOf(list).clickMenuItem(R.id.action_add_marker);
        saveEditor(list, "Alpha", "-41.3", "174.8", null);
        list.onBackPressed();
        list.onBackPressed();
        shadowOf(list).clickMenuItem(R.id.action_add_marker);
        saveEditor(list, "Beta", "-41.2", "174.7", null);
        assertRows(list, "Huts", "Beta");

        // The box on Huts covers North and Alpha below it, but not Beta at the top level.
        row(list, "Huts").visibleCheckBox.performClick();
        // Leaving the screen keeps the markers' boxes.
        listController.pause();
        // Both tags, Huts and the nested North, are stored hidden.
        assertFalse(savedTags()[0].getVisible());
        assertFalse(savedTags()[1].getVisible());
        assertFalse(saved("Alpha").isVisible());
        assertTrue(saved("Beta").isVisible());

        // A fresh main screen reads the stored visibility of each marker.
        GoogleMap map = mapOf(startMain().mapView);
        assertFalse(mapMarkerAt(map, new LatLng(-41.3, 174.8)).isVisible());
        assertTrue(mapMarkerAt(map, new LatLng(-41.2, 174.7)).isVisible());
    }

    @Test
    public void colourPickedForAnAreaIsSavedAsItsHexValue() throws Exception {
        // A one-degree square whose ring is closed by repeating its first point, as GeoJSON
        // polygons require.
        File geoJson = new File(app.getCacheDir(), "park.geojson");
        Files.write(geoJson.toPath(), ("{\"type\":\"Polygon\",\"coordinates\":"
                + "[[[174,-41],[175,-41],[175,-40],[174,-40],[174,-41]]]}").getBytes(StandardCharsets.UTF_8));
        File park = AreaManager.getInstance(app).importArea(geoJson, "park.geojson");
        AreasActivity_ areas = Robolectric.buildActivity(AreasActivity_.class, new Intent(app, AreasActivity_.class)).setup().get();
        // The adapter fills after other work, so its single row is polled for.
        waitFor(() -> areas.adapter != null && areas.adapter.getItemCount() == 1, () -> "no area row");
        // A RecyclerView creates no child views until it is measured and laid out, so a fixed
        // 480x800 size is forced before getChildAt(0).
        areas.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        areas.recyclerView.layout(0, 0, 480, 800);

        ((AreaListItem) areas.recyclerView.getChildAt(0)).colourView.performClick();
        pickColour(R.id.marker_blue);
        // An area keeps its colour as hex in the file's metadata: blue is stored as #0000FF.
        assertEquals("#0000FF", AreaFileManager.readMetadata(park).getColour());
    }

    // ------------------------------------------------------------------ export and import

    @Test
    public void exportedMarkersImportBackTheSame() throws Exception {
        MarkersActivity_ list = markersScreen();
        shadowOf(list).clickMenuItem(R.id.action_add_marker);
        // The & in the name is special in XML, so the round trip checks that export and import
        // keep it.
        saveEditor(list, "Hut & bunks", "-41.3", "174.8", "1200");
        shadowOf(list).clickMenuItem(R.id.action_add_marker);
        saveEditor(list, "Tarn", "-41.25", "174.75", null);
        // The store before export. Keys, names and elevations are compared with it after each
        // import.
        List<Marker> before = savedMarkers();

        for (String format : new String[]{"gpx", "kml"}) {
            // This preference picks the export format: false gives GPX, true gives KML.
            AreaRepository.getInstance(app).sharedPreferences.edit().putBoolean(app.getString(R.string.pref_markers_kml), format.equals("kml")).commit();
            File file = new File(app.getCacheDir(), "markers." + format);
            shadowOf(list).clickMenuItem(R.id.action_export);
            // Export asks for a file through ACTION_CREATE_DOCUMENT; the test answers with a file:
            // Uri in the cache directory.
            Intent create = shadowOf(list).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
            assertEquals("Markers." + format, create.getStringExtra(Intent.EXTRA_TITLE));
            shadowOf(list).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            waitFor(() -> app.getString(R.string.markers_exported).equals(ShadowToast.getTextOfLatestToast()), () -> "no message");
            // The file must contain the format's root element, <gpx or <kml.
            assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("<" + format));

            // Everything is deleted (select all, delete), then the file is imported.
            list.listView.getOnItemLongClickListener().onItemLongClick(list.listView, row(list, "Tarn"), 0, 0);
            list.onActionItemClicked(list.actionMode, list.actionMode.getMenu().findItem(R.id.action_select_all));
            list.onActionItemClicked(list.actionMode, list.actionMode.getMenu().findItem(R.id.action_delete));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertTrue(savedMarkers().isEmpty());
            assertRows(list);

            shadowOf(list).clickMenuItem(R.id.action_import);
            Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
            shadowOf(list).receiveResult(open, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            // The import runs after the result arrives, so its two markers are polled for.
            waitFor(() -> savedMarkers().size() == 2, () -> format + " imported " + savedMarkers().size());
            assertRows(list, "Hut & bunks", "Tarn");
            // Markers are compared by position, so the import must also keep their order.
            for (int i = 0; i < 2; i++) {
                Marker was = before.get(i);
                Marker now = savedMarkers().get(i);
                assertEquals(was.getKey(), now.getKey());
                assertEquals(was.getName(), now.getName());
                assertEquals(was.getElevation(), now.getElevation());
                assertTrue(now.isVisible());
            }
        }
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity_ startMain() {
        // idle() lets the map and the markers posted by the activity finish before callers look at
        // them.
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(app).intent).setup().get();
        idle();
        return main;
    }

    private MarkersActivity_ markersScreen() {
        listController = Robolectric.buildActivity(MarkersActivity_.class, new Intent(app, MarkersActivity_.class)).setup();
        idle();
        return listController.get();
    }

    /** The next screen of the app the activity started for a result (system screens are passed over). */
    private static Intent nextAppScreen(Activity activity) {
        // An implicit system intent has no component. The loop passes over it and returns the
        // first intent aimed at one of the app's screens.
        for (Intent intent; ; ) {
            intent = shadowOf(activity).getNextStartedActivityForResult().intent;
            if (intent.getComponent() != null) {
                return intent;
            }
        }
    }

    /** Opens the editor the list started last. */
    private MarkerActivity_ openEditor(MarkersActivity_ list) {
        // Kept in editorIntent, so that save returns the result against this request and tests can
        // read its extras.
        editorIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        MarkerActivity_ editor = Robolectric.buildActivity(MarkerActivity_.class, editorIntent).setup().get();
        idle();
        return editor;
    }

    /** Presses save; a closed editor hands the list its result. */
    private void save(MarkersActivity_ list, MarkerActivity_ editor) {
        shadowOf(editor).clickMenuItem(R.id.action_save);
        // Only a finishing editor returns a result; a refused save leaves it open with its errors.
        // The list gets RESULT_CANCELED and no data, whatever the editor set.
        if (editor.isFinishing()) {
            shadowOf(list).receiveResult(editorIntent, Activity.RESULT_CANCELED, null);
        }
        idle();
    }

    /** Opens the editor the list started last, types the fields given and presses save. */
    private MarkerActivity_ saveEditor(MarkersActivity_ list, String name, String latitude, String longitude, String elevation) {
        MarkerActivity_ editor = openEditor(list);
        editor.nameInput.setText(name);
        // Tags pass null coordinates, because their editor hides those fields. A null latitude
        // skips the longitude as well.
        if (latitude != null) {
            editor.latitudeInput.setText(latitude);
            editor.longitudeInput.setText(longitude);
        }
        if (elevation != null) {
            editor.elevationInput.setText(elevation);
        }
        save(list, editor);
        return editor;
    }

    private void pickColour(int colourId) {
        // The colour dialog must be the latest shown. The pick must also close it, or the assert
        // fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(colourId).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    private static com.google.android.gms.maps.model.Marker mapMarkerAt(GoogleMap map, LatLng position) {
        // LatLng.equals compares the coordinates exactly.
        for (com.google.android.gms.maps.model.Marker marker : map.getMarkers()) {
            if (marker.getPosition().equals(position)) {
                return marker;
            }
        }
        throw new AssertionError("no marker at " + position);
    }

    /** The markers as the store keeps them (SharedPreferences "markers", JSON). */
    private List<Marker> savedMarkers() {
        // With no "markers" key, the default "[]" gives an empty list. The list keeps the order of
        // the stored JSON array.
        return Arrays.asList(new Gson().fromJson(prefs().getString("markers", "[]"), Marker[].class));
    }

    /**
     * The first marker with exactly that name, or null when there is none.
     */
    private Marker saved(String name) {
        for (Marker marker : savedMarkers()) {
            if (name.equals(marker.getName())) {
                return marker;
            }
        }
        return null;
    }

    private Tag[] savedTags() {
        // The tags as stored, in the order of the stored JSON array.
        return new Gson().fromJson(prefs().getString("tags", "[]"), Tag[].class);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private static List<String> titles(MarkersActivity_ list) {
        // populateItems makes the ListView create its child views, so that getChildAt returns the
        // rows.
        shadowOf(list.listView).populateItems();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.listView.getChildCount(); i++) {
            titles.add(((MarkerItemView) list.listView.getChildAt(i)).titleView.getText().toString());
        }
        return titles;
    }

    /** The list shows these rows, in this order (the search filter publishes from its own thread). */
    private static void assertRows(MarkersActivity_ list, String... expected) {
        // The whole list is compared in order, so extra, missing or reordered rows fail. On
        // timeout the message lists the rows that were seen.
        waitFor(() -> titles(list).equals(Arrays.asList(expected)), () -> "rows " + titles(list));
    }

    private static MarkerItemView row(MarkersActivity_ list, String title) {
        List<String> titles = titles(list);
        // A title that is absent gives index -1, and getChildAt then returns null.
        return (MarkerItemView) list.listView.getChildAt(titles.indexOf(title));
    }

    private static void waitFor(BooleanSupplier condition, java.util.function.Supplier<String> state) {
        // Polls every 20 ms for up to 5 s, running idle() before each check so queued main-thread
        // work can finish; on timeout fail() reports state.get().
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail(state.get());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
