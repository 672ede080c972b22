/*
 * Robolectric tests that drive the area screens through the app's own activities, the real
 * AreaManager storage in the app's files and a local HTTP server. Before each test, freshStores
 * empties the static state kept between tests, so every test begins with no areas. Areas come
 * either from the area helper, which imports GeoJSON straight through AreaManager, or from the
 * user interface: a document picker, a view intent, map markers or the server. Background work is
 * waited for with idle and waitUntil. The results are checked as stored WKB files, list rows and
 * snackbar text.
 */
package nz.co.lanmefen.topo;

import static nz.co.lanmefen.topo.TrackFixtures.idle;
import static nz.co.lanmefen.topo.TrackFixtures.mapOf;
import static nz.co.lanmefen.topo.TrackFixtures.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileProvider;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;

import nz.co.lanmefen.topo.area.edit.EditAreaActivity_;
import nz.co.lanmefen.topo.area.list.AreasActivity_;
import nz.co.lanmefen.topo.importer.ImportActivity_;
import nz.co.lanmefen.topo.marker.list.MarkersActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKBReader;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AreaFileManager;
import unnamed.AreaListItem;
import unnamed.AreaManager;
import unnamed.FileStorage2;
import unnamed.GeoJsonParser;
import unnamed.MapDataManager;
import unnamed.TileProjection;

/** Areas: the list from the drawer, import, rename, export, merge, delete, DOC areas, areas from markers, the map. */
@RunWith(RobolectricTestRunner.class)
public class AreasTest {

    /**
     * A one-degree square from 174,-41 to 175,-40, with each position written longitude first as
     * GeoJSON requires. It serves both as area content and as the second server's answer.
     */
    private static final String PARK = "{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\",\"properties\":{},"
            + "\"geometry\":{\"type\":\"Polygon\",\"coordinates\":[[[174,-41],[175,-41],[175,-40],[174,-40],[174,-41]]]}}]}";
    /**
     * The two query paths the local server answers in the hunting-areas test, where the first is
     * expected to be asked before the second.
     */
    private static final String DOC_MAPSERVER = "/arcgis/rest/services/DTO/RecHunting/MapServer/0/query";
    private static final String DOC_FEATURESERVER =
            "/3JjYDyG3oajxU6HO/arcgis/rest/services/DOC_Recreational_Hunting_Permit_Areas/FeatureServer/0/query";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * freshStores clears the requests and answers recorded by this server before each test.
     */
    private final LocalServer server = LocalServer.get();

    /**
     * The singletons are set to null so that state held by an earlier test's instances is not
     * reused by this one.
     */
    @Before
    public void freshStores() throws Exception {
        MainThreadEvents.free();
        // FileProvider keeps each authority's roots (the cache directory of the test that asked first).
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The provider's root cache is a private static field, so reflection is the only way to
        // reach it.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AreaManager.instance = null;
        FileStorage2.instance = null;
        MapDataManager.markerInstance = null;
        MapDataManager.tagInstance = null;
        server.clear();
    }

    /**
     * Writes the text into a file in the cache directory, replacing any earlier file of that name.
     * Try-with-resources closes the writer, so the text is on disk before the caller reads the
     * file.
     */
    private File file(String name, String text) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
        return file;
    }

    private File areasDir() {
        return AreaManager.getInstance(app).getAreasDir();
    }

    /**
     * Imports the GeoJSON as if it were a document called name.geojson and returns the importer's
     * result, which the tests use as the stored .wkb file. It is null when an area of that name
     * already exists.
     */
    private File area(String name, String geoJson) throws Exception {
        return AreaManager.getInstance(app).importArea(file(name + ".geojson", geoJson), name + ".geojson");
    }

    /**
     * Reads the whole stored file as WKB and throws ParseException when the bytes are not a
     * geometry.
     */
    private static Geometry wkb(File file) throws Exception {
        return new WKBReader().read(Files.readAllBytes(file.toPath()));
    }

    /**
     * Under Robolectric the list has no child views until it is measured and laid out, so each
     * call forces an exact 480 by 800 layout first. Position is a child index, and it matches the
     * adapter position here because the lists are unscrolled and short.
     */
    private static AreaListItem row(AreasActivity_ areas, int position) {
        areas.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        areas.recyclerView.layout(0, 0, 480, 800);
        return (AreaListItem) areas.recyclerView.getChildAt(position);
    }

    /**
     * Reads the text of the snackbar the screen holds now, so it is the last message shown.
     */
    private static String snackbar(AreasActivity_ areas) {
        View bar = ((Snackbar) areas.snackbars.mHandler).getView();
        return ((TextView) bar.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /**
     * Runs the drawer item, lets posted work finish, runs the drawer-closed callback and returns
     * the next activity started, or null if none.
     */
    private Intent fromDrawer(MainActivity_ main, int item) {
        main.navigationView.getMenu().performIdentifierAction(item, 0);
        idle();
        main.onDrawerClosed();
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Opens the area list the way a user does, from the main screen's drawer. It waits for the
     * adapter because the list is filled in the background.
     */
    private AreasActivity_ areasScreen() throws Exception {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(app).intent).setup().get();
        idle();
        AreasActivity_ areas = Robolectric.buildActivity(AreasActivity_.class, fromDrawer(main, R.id.menu_areas)).setup().get();
        waitUntil(() -> areas.adapter != null);
        return areas;
    }

    @Test
    public void areaImportedInTheDrawersAreaListIsDrawnOnTheMap() throws Exception {
        ActivityController<MainActivity_> main = Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(app).intent).setup();
        idle();
        Intent opened = fromDrawer(main.get(), R.id.menu_areas);
        // The main screen is paused and stopped as it would be behind the area list, so it can be
        // resumed later to show the chosen area.
        main.pause().stop();
        ActivityController<AreasActivity_> list = Robolectric.buildActivity(AreasActivity_.class, opened).setup();
        AreasActivity_ areas = list.get();
        idle();

        shadowOf(areas).clickMenuItem(R.id.action_import);
        Intent picker = shadowOf(areas).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // The picker's result is a file URI to the cached GeoJSON, given back as an OK result for
        // the picker intent just started.
        shadowOf(areas).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("park.geojson", PARK))));
        waitUntil(() -> areas.adapter.getItemCount() == 1);
        assertEquals("park", row(areas, 0).nameText.getText().toString());
        assertEquals(app.getString(R.string.complete), snackbar(areas));
        // A stored area that can't be read says so when it is to be shown, and the list stays.
        Files.write(new File(areasDir(), "broken.wkb").toPath(), new byte[] {1});
        // Cycling the screen through stop and restart reloads the list from disk, so the broken
        // file shows up as a second row.
        list.pause().stop().restart().start().resume();
        waitUntil(() -> areas.adapter.getItemCount() == 2);
        // Rendering ends by giving the list a new adapter, so the old one is kept to tell when the
        // attempt is over.
        Object shown = areas.adapter;
        // Rows are sorted by name, so row 0 is "broken", ahead of "park".
        row(areas, 0).performLongClick();
        areas.actionMode.getMenu().performIdentifierAction(R.id.action_render, 0);
        waitUntil(() -> areas.adapter != shown);
        assertEquals(app.getString(R.string.error_area_import), snackbar(areas));
        assertFalse(areas.isFinishing());
        areas.actionMode.finish();
        // delete returning true shows the unreadable file was still there after the error.
        assertTrue(new File(areasDir(), "broken.wkb").delete());
        // A file that holds no area says so.
        shadowOf(areas).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("notes.geojson", "no area"))));
        // After the broken file is deleted, the list is back to the one good area and the snackbar
        // reports the failed import.
        waitUntil(() -> app.getString(R.string.error_area_import).equals(snackbar(areas)) && areas.adapter.getItemCount() == 1);

        // Selected and shown on the map: the list closes and the map draws the area's tiles.
        row(areas, 0).performLongClick();
        areas.actionMode.getMenu().performIdentifierAction(R.id.action_render, 0);
        waitUntil(areas::isFinishing);
        main.restart().start().resume();
        idle();
        TileOverlay overlay = main.get().areaOverlay;
        assertTrue(mapOf(main.get().mapView).getTileOverlays().contains(overlay));
        // At zoom 8, the tile holding the point -40.5, 174.5 lies inside the square and so has
        // content. Tile 0,0 is at the map's north-west corner, far from the area, so it is empty.
        Point inside = TileProjection.toTilePoint(new LatLng(-40.5, 174.5), 8);
        assertNotSame(TileProvider.NO_TILE, overlay.getTileProvider().getTile(inside.x, inside.y, 8));
        assertSame(TileProvider.NO_TILE, overlay.getTileProvider().getTile(0, 0, 8));
    }

    @Test
    public void geoJsonAreaOpenedFromAnotherAppIsImportedIntoTheList() throws Exception {
        // A view intent is how another app hands over a document. The importer is expected to pass
        // it on to the area list and finish.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file("reserve.geojson", PARK)));
        ImportActivity_ importer = Robolectric.buildActivity(ImportActivity_.class, view).setup().get();
        waitUntil(importer::isFinishing);
        Intent handed = shadowOf(app).getNextStartedActivity();
        assertEquals(AreasActivity_.class.getName(), handed.getComponent().getClassName());

        AreasActivity_ areas = Robolectric.buildActivity(AreasActivity_.class, handed).setup().get();
        waitUntil(() -> areas.adapter != null && areas.adapter.getItemCount() == 1);
        assertEquals("reserve", row(areas, 0).nameText.getText().toString());
        // The uri extra the list was started with has been removed once the import ran.
        assertFalse(areas.getIntent().hasExtra("uri"));
    }

    /**
     * Two areas with the same shape but different names, used to test that a rename cannot take a
     * name already in use.
     */
    @Test
    public void rowTapRenamesTheAreaWithItsColourButNeverOverAnother() throws Exception {
        File park = area("park", PARK);
        area("reserve", PARK);
        AreasActivity_ areas = areasScreen();
        assertEquals("park", row(areas, 0).nameText.getText().toString());

        row(areas, 0).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Tapping a row opens the editor with that area's stored file as the "current" extra.
        assertEquals(park, opened.getSerializableExtra("current"));
        EditAreaActivity_ edit = Robolectric.buildActivity(EditAreaActivity_.class, opened).setup().get();
        assertEquals("park", edit.nameInput.getText().toString());
        edit.nameInput.setText("reserve");
        shadowOf(edit).clickMenuItem(R.id.save_changes);
        // Saving under an existing name keeps the editor open with an error, and the original file
        // stays in place.
        assertFalse(edit.isFinishing());
        assertEquals(app.getString(R.string.existing_name), edit.nameLayout.getError().toString());
        assertTrue(park.exists());

        edit.nameInput.setText("Kaimai: north");
        shadowOf(edit).clickMenuItem(R.id.save_changes);
        assertTrue(edit.isFinishing());
        // The directory listing is sorted first, because its order is not fixed. The expected
        // names show that the colon was stored as an underscore, and that each area has a .wkb
        // file and a .wkb.meta file.
        String[] names = areasDir().list();
        Arrays.sort(names);
        assertArrayEquals(new String[]{"Kaimai_ north.wkb", "Kaimai_ north.wkb.meta", "reserve.wkb", "reserve.wkb.meta"}, names);
    }

    @Test
    public void exportAndShareWriteGeoJsonThatReadsBackAsTheStoredArea() throws Exception {
        // A square with a square hole, so the round trip checks that inner rings survive export.
        // "lake" sorts before "park", so it is row 0.
        File stored = area("lake", "{\"type\":\"Polygon\",\"coordinates\":[[[174,-41],[175.5,-41],[175.5,-40],[174,-40],[174,-41]],"
                + "[[174.25,-40.75],[174.75,-40.75],[174.75,-40.25],[174.25,-40.25],[174.25,-40.75]]]}");
        area("park", PARK);
        AreasActivity_ areas = areasScreen();
        row(areas, 0).performLongClick();
        areas.actionMode.getMenu().performIdentifierAction(R.id.action_export, 0);
        Intent create = shadowOf(areas).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("lake.geojson", create.getStringExtra(Intent.EXTRA_TITLE));
        // An empty file stands in for the created document. The wait ends once text has been
        // written and the progress bar is hidden.
        File document = file("document.geojson", "");
        shadowOf(areas).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        waitUntil(() -> document.length() > 0 && areas.progressBar.getVisibility() == View.GONE);

        try (FileReader in = new FileReader(document)) {
            // The exported GeoJSON must parse back to exactly the stored geometry.
            assertTrue(GeoJsonParser.parse(in).equalsExact(wkb(stored)));
        }
        String text = new String(Files.readAllBytes(document.toPath()));
        // The text is passed as the assertion message, so a failure shows what was written.
        assertTrue(text, text.contains("\"crs\"") && !text.contains("\"\""));
        // The queue is done: the selection ends.
        assertNull(areas.actionMode);

        // Both areas shared: one GeoJSON file each, offered through the file provider.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the document pickers started so far
        }
        // A long click starts the selection with "lake", and a tap then adds "park".
        row(areas, 0).performLongClick();
        row(areas, 1).performClick();
        areas.actionMode.getMenu().performIdentifierAction(R.id.action_send, 0);
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The started intent is a chooser; the real send intent is held in its EXTRA_INTENT.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<Uri> shared = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, shared.size());
        // Shared files are copies written to the cache directory and offered as content URIs from
        // the file provider's cache root.
        assertEquals("content://nz.co.lanmefen.topo.fileprovider/cache/lake.geojson", shared.get(0).toString());
        try (Reader in = new FileReader(new File(app.getCacheDir(), "lake.geojson"))) {
            assertTrue(GeoJsonParser.parse(in).equalsExact(wkb(stored)));
        }
    }

    @Test
    public void importKeepsOnlyPolygonsRepairsThemAndRefusesOtherShapes() throws Exception {
        AreaManager manager = AreaManager.getInstance(app);
        // A line and a bow-tie ring: the line is dropped and the crossing ring becomes two triangles.
        File stored = area("mixed", "{\"type\":\"GeometryCollection\",\"geometries\":["
                + "{\"type\":\"LineString\",\"coordinates\":[[170,-45],[171,-44]]},"
                + "{\"type\":\"Polygon\",\"coordinates\":[[[174,-41],[175,-40],[175,-41],[174,-40],[174,-41]]]}]}");
        Geometry geometry = wkb(stored);
        assertTrue(geometry.isValid());
        assertEquals("MultiPolygon", geometry.getGeometryType());
        assertEquals(2, geometry.getNumGeometries());
        // An imported area gets the colour #0080ff in its metadata.
        assertEquals("#0080ff", AreaFileManager.readMetadata(stored).getColour());

        // The same name again keeps the stored area.
        assertNull(manager.importArea(file("mixed.geojson", PARK), "mixed.geojson"));
        assertTrue(wkb(stored).equalsExact(geometry));
        try {
            // A GeoJSON with no polygon at all must fail with ParseException and leave nothing
            // stored.
            area("points", "{\"type\":\"MultiPoint\",\"coordinates\":[[174,-41],[175,-40]]}");
            fail();
        } catch (ParseException expected) {
            assertFalse(new File(areasDir(), "points.wkb").exists());
        }
    }

    @Test
    public void selectedAreasMergeIntoOneAndDeleteWithTheirColours() throws Exception {
        // A triangle ring, closed by repeating its first position.
        Geometry east = wkb(area("east", "{\"type\":\"Polygon\",\"coordinates\":[[[176,-39],[177,-39],[177,-38],[176,-39]]]}"));
        Geometry west = wkb(area("west", PARK));
        AreasActivity_ areas = areasScreen();

        // One area alone is not merged.
        row(areas, 0).performLongClick();
        // With only "east" selected, this action shows the backup-success message and makes no new
        // area.
        areas.actionMode.getMenu().performIdentifierAction(R.id.action_share, 0);
        assertEquals(app.getString(R.string.creating_backup_success), snackbar(areas));
        row(areas, 1).performClick();
        areas.actionMode.getMenu().performIdentifierAction(R.id.action_share, 0);
        waitUntil(() -> areas.adapter.getItemCount() == 3);
        // The merged area is named from the selected areas joined by " + ", and its parts keep the
        // list's order: east, then west.
        File merged = new File(areasDir(), "east + west.wkb");
        Geometry both = wkb(merged);
        assertEquals(2, both.getNumGeometries());
        assertTrue(both.getGeometryN(0).equalsExact(east));
        assertTrue(both.getGeometryN(1).equalsExact(west));

        // The list is sorted by name: "east + west", "east", "west".
        assertEquals("east + west", row(areas, 0).nameText.getText().toString());
        // This selects "east" and "west", the two source areas, leaving the merged one unselected.
        row(areas, 1).performLongClick();
        row(areas, 2).performClick();
        areas.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> areas.adapter.getItemCount() == 1);
        // Only the merged .wkb is left, so each deleted area's files went with it, including its
        // colour metadata.
        assertArrayEquals(new String[]{"east + west.wkb"}, areasDir().list());
    }

    @Test
    public void docHuntingAreasComeFromTheSecondServiceWhenTheFirstFailsAndAreFetchedOnce() throws Exception {
        // HTTPS for both hosts is served by the local server. The first service fails with 503,
        // and the second returns the square.
        server.serveHttps("mapserver.doc.govt.nz", "services1.arcgis.com");
        server.answer(DOC_MAPSERVER, 503, "text/plain", "down".getBytes());
        server.answer(DOC_FEATURESERVER, 200, "application/geo+json", PARK.getBytes());
        AreasActivity_ areas = areasScreen();

        // The options item the code handles for the DOC areas (the menu keeps it hidden).
        shadowOf(areas).clickMenuItem(R.id.action_export);
        waitUntil(() -> areas.adapter.getItemCount() == 1);
        assertEquals("DOC Open Hunting", row(areas, 0).nameText.getText().toString());
        List<String> asked = server.requests();
        // Exactly two requests were made: the failing first service with its full query, then the
        // second service.
        assertEquals(2, asked.size());
        assertEquals(DOC_MAPSERVER + "?where=1=1&outFields=*&returnGeometry=true&f=geojson", asked.get(0));
        assertTrue(asked.get(1).startsWith(DOC_FEATURESERVER + "?"));

        // Asking again does not fetch anything new: the snackbar says the area already exists, and
        // the request count stays at two.
        shadowOf(areas).clickMenuItem(R.id.action_export);
        waitUntil(() -> app.getString(R.string.existing_area_update).equals(snackbar(areas)));
        assertEquals(2, server.requests().size());
    }

    @Test
    public void selectedMarkersMakeAnAreaOfTheirOutline() throws Exception {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(app).intent).setup().get();
        idle();
        GoogleMap map = mapOf(main.mapView);
        // Four corners, one marker inside and one on an edge: only the corners outline the area.
        double[][] points = {{-41, 174}, {-40.5, 174.5}, {-41, 175}, {-40, 175}, {-41, 174.5}, {-40, 174}};
        for (double[] point : points) {
            map.performLongClick(new LatLng(point[0], point[1]));
            idle();
        }
        MarkersActivity_ list = Robolectric.buildActivity(MarkersActivity_.class, fromDrawer(main, R.id.menu_markers)).setup().get();
        idle();
        // A long click on the first marker starts the selection, and select-all then takes in all
        // six markers.
        list.listView.getOnItemLongClickListener().onItemLongClick(list.listView, null, 0, 0);
        list.actionMode.getMenu().performIdentifierAction(R.id.action_select_all, 0);
        list.actionMode.getMenu().performIdentifierAction(R.id.action_area, 0);
        waitUntil(() -> AreaManager.getInstance(app).area != null);

        File made = AreaManager.getInstance(app).currentFile;
        // The name counts every selected marker, even the ones that do not shape the outline.
        assertTrue(made.getName().endsWith(" (6 markers).wkb"));
        Coordinate[] ring = wkb(made).getCoordinates();
        // Only the four corners remain, plus a repeat of the first point to close the ring, which
        // gives five positions and an area of exactly one square degree.
        assertEquals(5, ring.length);
        assertEquals(ring[0], ring[4]);
        assertEquals(1.0, wkb(made).getArea(), 1e-9);

        // Fewer than three markers make no area.
        ArrayList<LatLng> two = new ArrayList<>(Arrays.asList(new LatLng(-41, 174), new LatLng(-40, 175)));
        AreaManager.createFromMarkers(AreaManager.getInstance(app), two);
        // The two-marker call made no area, so the directory still holds just the two entries it
        // had.
        assertEquals(2, areasDir().list().length);
    }
}
