/*
 * Tests importing a track file that another app opens with this app. A VIEW intent starts the
 * importer, which finishes and starts the next screen. A track goes to the main screen, which
 * hands it to the tracks screen, whose result is then delivered back to main. Areas go to the
 * areas screen, and a file with no track starts nothing. Each test begins from the fixtures' fresh
 * install and closes every activity afterwards, and `closeAll` is also called between imports so
 * they don't see each other's screens. The tests also check KML, GeoJSON and a FIT file built byte
 * by byte, failure reports, and that waypoint text and point times survive being kept.
 */
package nz.co.lanmefen.topo;

import static nz.co.lanmefen.topo.TrackFixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;

import nz.co.lanmefen.topo.area.list.AreasActivity_;
import nz.co.lanmefen.topo.importer.ImportActivity_;
import nz.co.lanmefen.topo.marker.model.Marker;
import nz.co.lanmefen.topo.track.list.TracksActivity_;
import nz.co.lanmefen.topo.track.model.LatLngEle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 8: a track file opened with the app from another app, and the track formats it reads. */
@RunWith(RobolectricTestRunner.class)
public class ImportTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        freshInstall();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** What Android starts for "open with": the importer, with the file and its type. */
    private Intent openWith(File file, String type) throws InterruptedException {
        // The first resolved activity must be the importer, so the test fails if the app's intent
        // filter stops claiming this MIME type.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type);
        assertEquals(ImportActivity_.class.getName(),
                app.getPackageManager().queryIntentActivities(view, 0).get(0).activityInfo.name);
        ImportActivity_ importer = start(ImportActivity_.class, view);
        waitUntil(importer::isFinishing);
        // The intent the finishing importer started, or null when it started nothing, as happens
        // for a refused file.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The main screen started as the importer asks, and the tracks screen it hands the track to. */
    private TracksActivity_ handOver(MainActivity_ main) {
        // Consumes started intents in order and discards any that are not for the tracks screen.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && TracksActivity_.class.getName().equals(next.getComponent().getClassName())) {
                return start(TracksActivity_.class, next);
            }
        }
        throw new AssertionError("no hand-over");
    }

    /** The main screen started as the importer asks, once it shows the track the checked import kept. */
    private MainActivity_ mainWith(Intent intent) throws InterruptedException {
        assertEquals(MainActivity_.class.getName(), intent.getComponent().getClassName());
        MainActivity_ main = start(MainActivity_.class, intent);
        TracksActivity_ tracks = handOver(main);
        waitUntil(tracks::isFinishing);
        // Delivers the tracks screen's result code to the main screen by hand, pairing it with the
        // intent that started the tracks screen.
        shadowOf(main).receiveResult(tracks.getIntent(), shadowOf(tracks).getResultCode(), null);
        // Main counts as ready only once its track has a source file and the elevation card is
        // visible.
        waitUntil(() -> main.trackFile.hasSourceFile() && main.elevationCard.getVisibility() == View.VISIBLE);
        return main;
    }

    private static List<LatLngEle> points(MainActivity_ main) {
        // Unchecked cast: the first route is read as a list of points.
        return (List<LatLngEle>) main.trackFile.getRoutes().get(0);
    }

    @Test
    public void aGpxOpenedWithTheAppIsKeptAndShownOnTheMainMapWithItsElevationGraph() throws Exception {
        // Three points whose elevations (10, 20, 15) make 20 the expected maximum of the elevation
        // graph.
        File walk = write(new File(app.getExternalCacheDir(), "walk.gpx"), gpx(new double[]{-41.0, 174.0, 10}, new double[]{-41.01, 174.01, 20}, new double[]{-41.02, 174.02, 15}));
        Intent intent = openWith(walk, "application/gpx+xml");
        // Exact equality, so the main screen must start in a new, cleared task with no other
        // flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertEquals("walk.gpx", intent.getStringExtra("trackName"));

        MainActivity_ main = mainWith(intent);
        // The track is kept as a copy in the tracks directory under the same name, while the file
        // that was opened stays in place.
        assertEquals(new File(tracksDir(), "walk.gpx"), main.trackFile.sourceFile);
        assertTrue("the opened file stays where it was", walk.exists());
        GoogleMap map = mapOf(main.mapView);
        waitUntil(() -> !map.getPolylines().isEmpty());
        assertEquals(3, map.getPolylines().get(0).getPoints().size());
        // The map must have moved so the middle point is in view.
        assertTrue(map.getProjection().getVisibleRegion().latLngBounds.contains(new com.google.android.gms.maps.model.LatLng(-41.01, 174.01)));
        waitUntil(() -> main.elevationView.chart.getData() != null);
        assertEquals(3, main.elevationView.chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(20f, main.elevationView.chart.getData().getDataSetByIndex(0).getYMax(), 0.01f);
    }

    @Test
    public void kmlGeoJsonAndFitTracksAreKeptAsGpx() throws Exception {
        // KML coordinates are lon,lat,ele, so the second point's elevation is 120.
        File kml = write(new File(app.getCacheDir(), "ridge.kml"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document><Placemark><name>ridge</name><LineString>"
                + "<coordinates>174.0,-41.0,100 174.01,-41.01,120</coordinates></LineString></Placemark></Document></kml>");
        MainActivity_ main = mainWith(openWith(kml, "application/vnd.google-earth.kml+xml"));
        assertEquals("ridge.gpx", main.trackFile.sourceFile.getName());
        assertEquals(120.0, points(main).get(1).getElevation(), 0.001);
        assertTrue("kept as GPX", read(main.trackFile.sourceFile).contains("<trkpt"));
        closeAll();

        // GeoJSON positions are [lon, lat, ele]; the asserts read the second position back as
        // latitude -41.02, longitude 174.02 and elevation 7.
        File geojson = write(new File(app.getCacheDir(), "river.geojson"), "{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\","
                + "\"properties\":{},\"geometry\":{\"type\":\"LineString\",\"coordinates\":[[174.0,-41.0,5],[174.02,-41.02,7]]}}]}");
        main = mainWith(openWith(geojson, "application/geo+json"));
        assertEquals("river.gpx", main.trackFile.sourceFile.getName());
        assertEquals(-41.02, points(main).get(1).getLatLng().latitude, 1e-6);
        assertEquals(174.02, points(main).get(1).getLatLng().longitude, 1e-6);
        assertEquals(7.0, points(main).get(1).getElevation(), 0.001);
        closeAll();

        File fit = new File(app.getCacheDir(), "ride.fit");
        Files.write(fit.toPath(), fit(new double[]{-41.0, 174.0, 250}, new double[]{-41.001, 174.002, 262.4}));
        main = mainWith(openWith(fit, "application/vnd.ant.fit"));
        assertEquals("ride.gpx", main.trackFile.sourceFile.getName());
        assertEquals(2, points(main).size());
        assertEquals(-41.001, points(main).get(1).getLatLng().latitude, 1e-6);
        assertEquals(174.002, points(main).get(1).getLatLng().longitude, 1e-6);
        assertEquals(262.4, points(main).get(1).getElevation(), 0.001);
        // The second record's timestamp is 1_000_000_000 + 1 seconds, and its milliseconds plus
        // the fixed offset added here must equal the point's time.
        assertEquals(1_000_000_001_000L + 631_065_600_000L, points(main).get(1).getDatetime().getTime());
        String text = read(main.trackFile.sourceFile);
        // Whatever the source format, the kept file is GPX that starts with an XML declaration on
        // its own line.
        assertTrue(text, text.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx"));
    }

    /** A FIT activity of record messages (timestamp, position in semicircles, altitude), one a second. */
    private static byte[] fit(double[]... points) {
        // 18 bytes of definition, a 6-byte header plus a 12-byte field table, then 15 bytes per
        // record: one header byte, three ints and a short. Two points give 18 + 30 = 48 bytes.
        ByteBuffer records = ByteBuffer.allocate(18 + 15 * points.length).order(ByteOrder.LITTLE_ENDIAN);
        records.put((byte) 0x40).put((byte) 0).put((byte) 0).putShort((short) 20).put((byte) 4);
        records.put(new byte[]{(byte) 253, 4, (byte) 0x86, 0, 4, (byte) 0x85, 1, 4, (byte) 0x85, 2, 2, (byte) 0x84});
        for (int i = 0; i < points.length; i++) {
            // Consecutive timestamps give one record a second. Latitude and longitude are scaled
            // into the semicircle units named above and rounded.
            records.put((byte) 0).putInt(1_000_000_000 + i)
                    .putInt((int) Math.round(points[i][0] * 1.1930465E7)).putInt((int) Math.round(points[i][1] * 1.1930465E7))
                    .putShort((short) Math.round((points[i][2] + 500) * 5));
        }
        // A 14-byte header, the records, then 2 trailing bytes. For two points that is 14 + 48 + 2
        // = 64.
        ByteBuffer file = ByteBuffer.allocate(14 + records.capacity() + 2).order(ByteOrder.LITTLE_ENDIAN);
        // The header carries the records' length as an int, and both two-byte check fields are
        // written as zero.
        file.put((byte) 14).put((byte) 0x10).putShort((short) 2132).putInt(records.capacity()).put(".FIT".getBytes()).putShort((short) 0);
        // `records.array()` is exactly as long as its capacity, because the buffer was allocated
        // to the exact size.
        return file.put(records.array()).putShort((short) 0).array();
    }

    @Test
    public void areasGoToTheAreasScreenAndAFileWithoutTrackIsRefused() throws Exception {
        // A closed polygon and no line, so the importer treats the file as areas rather than a
        // track.
        File areas = write(new File(app.getCacheDir(), "block.geojson"), "{\"type\":\"Feature\",\"properties\":{},\"geometry\":{\"type\":\"Polygon\","
                + "\"coordinates\":[[[174.0,-41.0],[174.1,-41.0],[174.1,-41.1],[174.0,-41.0]]]}}");
        Intent next = openWith(areas, "application/geo+json");
        assertEquals(AreasActivity_.class.getName(), next.getComponent().getClassName());
        // The areas screen receives the original file's URI.
        assertEquals(Uri.fromFile(areas), next.getParcelableExtra("uri"));

        File notes = write(new File(app.getCacheDir(), "notes.gpx"), "<?xml version=\"1.0\"?><gpx version=\"1.1\" creator=\"test\">"
                + "<wpt lat=\"-41.0\" lon=\"174.0\"><name>Hut</name></wpt></gpx>");
        // A GPX with only a waypoint has no track: nothing is started, a toast reports the error
        // and the tracks directory stays empty.
        assertNull(openWith(notes, "application/gpx+xml"));
        assertEquals(app.getString(R.string.import_file_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, tracksDir().list().length);
    }

    @Test
    public void aBrokenFileOrATakenNameIsReportedAndTheTracksStayAsTheyWere() throws Exception {
        // The first import keeps walk.gpx; its text is saved so the checks at the end can prove it
        // was not overwritten.
        File walk = write(new File(app.getCacheDir(), "walk.gpx"), gpx(new double[]{-41.0, 174.0, 10}, new double[]{-41.01, 174.01, 20}));
        mainWith(openWith(walk, "application/gpx+xml"));
        String kept = read(new File(tracksDir(), "walk.gpx"));
        closeAll();

        // Same name, different points: the tracks screen must report that the name is taken.
        File other = write(new File(app.getExternalCacheDir(), "walk.gpx"), gpx(new double[]{-43.0, 172.0, 5}, new double[]{-43.01, 172.01, 6}));
        TracksActivity_ tracks = handOver(start(MainActivity_.class, openWith(other, "application/gpx+xml")));
        waitUntil(() -> app.getString(R.string.error_exists).equals(snackbar(tracks)));
        // The first 120 characters of a GPX leave broken XML, which must be refused as a failed
        // import.
        File cut = write(new File(app.getCacheDir(), "cut.gpx"), gpx(new double[]{-41.0, 174.0, 10}).substring(0, 120));
        TracksActivity_ refused = handOver(start(MainActivity_.class, openWith(cut, "application/gpx+xml")));
        waitUntil(() -> app.getString(R.string.error_import).equals(snackbar(refused)));
        // On failure, neither tracks screen finishes, so no result goes back to the main screen.
        assertFalse(tracks.isFinishing() || refused.isFinishing());
        assertEquals(java.util.Arrays.asList("walk.gpx"), java.util.Arrays.asList(tracksDir().list()));
        assertEquals(kept, read(new File(tracksDir(), "walk.gpx")));
    }

    @Test
    public void waypointsAndTimesOfAnImportedGpxAreWrittenBackAsTheyWere() throws Exception {
        // The waypoint's name and description hold escaped characters, and both track points carry
        // times. Reading the kept file back must restore the same text and times.
        File trip = write(new File(app.getCacheDir(), "trip.gpx"), "<?xml version=\"1.0\"?><gpx version=\"1.1\" creator=\"test\">"
                + "<wpt lat=\"-41.005\" lon=\"174.005\"><ele>15</ele><name>Tom &amp; Jerry's &lt;hut&gt;</name><desc>water \"tank\"</desc></wpt>"
                + "<trk><trkseg><trkpt lat=\"-41.0\" lon=\"174.0\"><ele>10</ele><time>2024-03-01T09:00:00Z</time></trkpt>"
                + "<trkpt lat=\"-41.01\" lon=\"174.01\"><ele>20</ele><time>2024-03-01T09:30:00Z</time></trkpt></trkseg></trk></gpx>");
        // This time the track is imported from the tracks screen's own menu, not from another app.
        TracksActivity_ tracks = openTracks(startMain(null));
        shadowOf(tracks).clickMenuItem(R.id.action_import);
        Intent pick = shadowOf(app).getNextStartedActivity();
        // Plays the file picker's answer back to the tracks screen with the file's URI.
        shadowOf(tracks).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(trip)));
        waitUntil(() -> rows(tracks).contains("trip"));

        File kept = new File(tracksDir(), "trip.gpx");
        List<Marker> markers = tracks.directoryManager.readGpxTracks(kept);
        assertEquals(1, markers.size());
        // The entities decode back to the original characters.
        assertEquals("Tom & Jerry's <hut>", markers.get(0).getName());
        assertEquals("water \"tank\"", markers.get(0).getNotes());
        assertEquals(15.0, markers.get(0).getElevation(), 0.001);
        List<LatLngEle> points = (List<LatLngEle>) tracks.directoryManager.readZipTracks(kept).get(0);
        // The second point's time must parse back to the same instant as its time element in the
        // source.
        assertEquals(java.time.Instant.parse("2024-03-01T09:30:00Z").toEpochMilli(), points.get(1).getDatetime().getTime());
        assertEquals(20.0, points.get(1).getElevation(), 0.001);
    }
}
