/*
 * Robolectric tests that drive the track browser (TracksActivity_), opened from the main activity,
 * against real files under tracksDir(). Each test writes GPX files and folders, opens the browser,
 * and acts through its rows, the contextual action mode and dialogs. It then checks both what the
 * screen shows and what changed on disk. Work that finishes later is polled with waitUntil, and
 * setUp and tearDown call freshInstall and closeAll around every test.
 */
package nz.co.lanmefen.topo;

import static nz.co.lanmefen.topo.TrackFixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.GoogleMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nz.co.lanmefen.topo.track.folder.TrackFolderActivity_;
import nz.co.lanmefen.topo.track.list.TracksActivity_;
import unnamed.TrackFileStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: the track file browser and its folders, opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TracksTest {
    /**
     * Used through shadowOf to read the intents the browser starts, and for the cache directory
     * and string resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        freshInstall();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Two points per track, which is why the map check expects 2 polyline points and the merge
     * check expects 4 (2 + 2).
     */
    private static final double[][] WALK = {{-41.0, 174.0, 10}, {-41.01, 174.01, 20}};
    private static final double[][] HIKE = {{-41.2, 174.2, 30}, {-41.21, 174.21, 60}};

    /**
     * The long press on the first name opens the action mode with that row selected, and later
     * names are plain clicks that add to the selection while the mode is active. At least one name
     * is required, or names[0] throws ArrayIndexOutOfBoundsException.
     */
    private static void select(TracksActivity_ tracks, String... names) {
        row(tracks, names[0]).performLongClick();
        for (int i = 1; i < names.length; i++) {
            row(tracks, names[i]).performClick();
        }
        idle();
    }

    /**
     * Fires a menu item of the current action mode by id. This needs a prior select, because
     * tracks.actionMode is null when no selection is active and the call would throw
     * NullPointerException.
     */
    private static void action(TracksActivity_ tracks, int id) {
        tracks.actionMode.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    @Test
    public void aTrackMovedIntoAFolderAndTappedThereIsShownOnTheMainMap() throws Exception {
        write(new File(tracksDir(), "walk.gpx"), gpx(WALK));
        write(new File(tracksDir(), "hike.gpx"), gpx(HIKE));
        new File(tracksDir(), "Kaikoura").mkdirs();
        MainActivity_ main = startMain(null);
        TracksActivity_ tracks = openTracks(main);
        // Folders come before files, and files show without the .gpx extension.
        assertEquals(Arrays.asList("Kaikoura", "hike", "walk"), rows(tracks));

        // Long press starts the selection; "move" offers the folders, and the one picked gets the file.
        select(tracks, "walk");
        action(tracks, R.id.menu_move);
        // Kaikoura is the only folder, so it is item 0 of the move dialog.
        ListView folders = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Kaikoura", folders.getAdapter().getItem(0));
        folders.performItemClick(null, 0, 0);
        // The move completes asynchronously, so the test waits until only Kaikoura and hike are
        // listed.
        waitUntil(() -> rows(tracks).size() == 2);
        assertTrue(new File(tracksDir(), "Kaikoura/walk.gpx").isFile());
        // A finished move also ends the selection.
        assertNull(tracks.actionMode);

        row(tracks, "Kaikoura").performClick();
        // Inside a folder, a ".." row comes first, and the action bar title becomes the folder
        // name.
        waitUntil(() -> rows(tracks).equals(Arrays.asList("..", "walk")));
        assertEquals("Kaikoura", tracks.getSupportActionBar().getTitle());

        row(tracks, "walk").performClick();
        // Tapping a file closes the browser and hands the file to the main activity, which loads
        // it later.
        assertTrue(tracks.isFinishing());
        waitUntil(() -> main.trackFile.hasSourceFile() && main.trackFile.getRoutes().size() == 1);
        assertEquals(new File(tracksDir(), "Kaikoura/walk.gpx"), main.trackFile.sourceFile);
        GoogleMap map = mapOf(main.mapView);
        waitUntil(() -> !map.getPolylines().isEmpty());
        // Both WALK points become the vertices of the first polyline.
        assertEquals(2, map.getPolylines().get(0).getPoints().size());
    }

    @Test
    public void backAndUpStepOutOfAFolderAndCloseTheBrowserAtTheTop() throws Exception {
        write(new File(tracksDir(), "Kaikoura/Inland/walk.gpx"), gpx(WALK));
        TracksActivity_ tracks = openTracks(startMain(null));
        row(tracks, "Kaikoura").performClick();
        waitUntil(() -> rows(tracks).equals(Arrays.asList("..", "Inland")));
        row(tracks, "Inland").performClick();
        waitUntil(() -> rows(tracks).equals(Arrays.asList("..", "walk")));

        // Back inside Kaikoura/Inland steps up one level, not straight to the top.
        tracks.getOnBackPressedDispatcher().onBackPressed();
        waitUntil(() -> rows(tracks).equals(Arrays.asList("..", "Inland")));
        assertEquals("Kaikoura", tracks.getSupportActionBar().getTitle());
        // The ".." row also steps up a level, here from Kaikoura to the top level.
        row(tracks, "..").performClick();
        waitUntil(() -> rows(tracks).equals(Arrays.asList("Kaikoura")));
        tracks.getOnBackPressedDispatcher().onBackPressed();
        // At the top level, back has no folder to leave, so it closes the browser.
        assertTrue(tracks.isFinishing());
    }

    @Test
    public void deleteAsksFirstThenRemovesFilesFoldersAndSidecars() throws Exception {
        File walk = write(new File(tracksDir(), "walk.gpx"), gpx(WALK));
        File meta = write(new File(tracksDir(), "walk.gpx.meta"), "{}");
        File inFolder = write(new File(tracksDir(), "Kaikoura/hike.gpx"), gpx(HIKE));
        TracksActivity_ tracks = openTracks(startMain(null));

        select(tracks, "walk", "Kaikoura");
        action(tracks, R.id.menu_delete);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button declines the deletion, and walk.gpx must survive it.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(walk.exists());

        // The action mode is still active after the refusal, so the same selection can be deleted
        // without selecting it again.
        action(tracks, R.id.menu_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> rows(tracks).isEmpty());
        assertFalse(walk.exists());
        // The .meta file beside walk.gpx goes with it.
        assertFalse(meta.exists());
        // The whole folder is removed, not just hike.gpx inside it.
        assertFalse(inFolder.getParentFile().exists());
    }

    @Test
    public void shareSendsCopiesAndExportWritesEachFileIntoTheDocumentAskedForItsName() throws Exception {
        File walk = write(new File(tracksDir(), "walk.gpx"), gpx(WALK));
        File hike = write(new File(tracksDir(), "hike.gpx"), gpx(HIKE));
        TracksActivity_ tracks = openTracks(startMain(null));

        select(tracks, "walk");
        action(tracks, R.id.menu_send);
        // Sharing starts a chooser, and the actual send intent sits in its EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is first copied into the cache directory and shared through a content URI, so
        // the original is never handed out.
        assertEquals("content://nz.co.lanmefen.topo.fileprovider/cache/walk.gpx", shared.toString());
        assertEquals(read(walk), read(new File(app.getCacheDir(), "walk.gpx")));
        assertNull(tracks.actionMode);

        select(tracks, "hike", "walk");
        action(tracks, R.id.menu_send);
        send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Two selected files switch the intent to ACTION_SEND_MULTIPLE with one stream each.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Export asks for one document after the other; a cancelled one moves on to the next.
        select(tracks, "hike", "walk");
        action(tracks, R.id.menu_export);
        Intent create = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        // Documents are requested in selection order, hike then walk, and each is titled with the
        // file's own name.
        assertEquals("hike.gpx", create.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("application/gpx+xml", create.getType());
        // Cancelling the first document skips hike and goes on to request walk's.
        shadowOf(tracks).receiveResult(create, Activity.RESULT_CANCELED, null);
        create = shadowOf(app).getNextStartedActivity();
        assertEquals("walk.gpx", create.getStringExtra(Intent.EXTRA_TITLE));
        File document = new File(app.getCacheDir(), "exported.gpx");
        shadowOf(tracks).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        waitUntil(() -> tracks.actionMode == null);
        // The document chosen for walk receives walk's exact contents.
        assertEquals(read(walk), read(document));
        // Exporting does not remove the source file.
        assertTrue(hike.exists());
    }

    @Test
    public void pickedFilesAreImportedAsGpxUnlessTheNameIsTakenOrTheyHoldNoTrack() throws Exception {
        TracksActivity_ tracks = openTracks(startMain(null));
        // A KML LineString with two coordinate triples, written in longitude, latitude, elevation
        // order.
        File kml = write(new File(app.getCacheDir(), "ridge.kml"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document><Placemark><name>ridge</name><LineString>"
                + "<coordinates>174.0,-41.0,100 174.01,-41.01,120</coordinates></LineString></Placemark></Document></kml>");
        // A GPX with one waypoint and no track, used to reach the invalid-track error.
        File noTrack = write(new File(app.getCacheDir(), "hut.gpx"), "<?xml version=\"1.0\"?><gpx version=\"1.1\" creator=\"test\">"
                + "<wpt lat=\"-41.0\" lon=\"174.0\"><name>Hut</name></wpt></gpx>");

        shadowOf(tracks).clickMenuItem(R.id.action_import);
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(tracks).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(kml)));
        waitUntil(() -> rows(tracks).contains("ridge"));
        assertEquals(app.getString(R.string.track_imported), snackbar(tracks));
        String imported = read(new File(tracksDir(), "ridge.gpx"));
        // The import converts to GPX with coordinates at six decimals and elevation at three, and
        // it names the segment start.
        assertTrue(imported, imported.contains("<trkpt lat=\"-41.010000\" lon=\"174.010000\"><ele>120.000</ele>"));
        assertTrue(imported, imported.contains("<name>Segment 1 Start</name>"));
        assertTrue("the picked file stays", kml.exists());

        // Importing the same file a second time collides with ridge.gpx, so it is refused and the
        // existing file is left untouched.
        shadowOf(tracks).clickMenuItem(R.id.action_import);
        pick = shadowOf(app).getNextStartedActivity();
        shadowOf(tracks).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(kml)));
        waitUntil(() -> app.getString(R.string.error_exists).equals(snackbar(tracks)));
        assertEquals(imported, read(new File(tracksDir(), "ridge.gpx")));

        shadowOf(tracks).clickMenuItem(R.id.action_import);
        pick = shadowOf(app).getNextStartedActivity();
        shadowOf(tracks).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(noTrack)));
        waitUntil(() -> app.getString(R.string.error_invalid_track).equals(snackbar(tracks)));
        // The waypoint-only file adds nothing, leaving ridge.gpx as the only entry in the
        // directory.
        assertEquals(Arrays.asList("ridge.gpx"), Arrays.asList(tracksDir().list()));
    }

    @Test
    public void mergeJoinsTheSelectedTracksIntoANewFileAndNeedsTwo() throws Exception {
        write(new File(tracksDir(), "walk.gpx"), gpx(WALK));
        write(new File(tracksDir(), "hike.gpx"), gpx(HIKE));
        TracksActivity_ tracks = openTracks(startMain(null));

        select(tracks, "walk");
        // In the action mode, R.id.menu_import is the merge action, and with one file selected it
        // only shows the select_two_files message.
        action(tracks, R.id.menu_import);
        assertEquals(app.getString(R.string.select_two_files), snackbar(tracks));

        row(tracks, "hike").performClick();
        action(tracks, R.id.menu_import);
        // Three rows means walk, hike and the new merged file, since the merge keeps both
        // originals.
        waitUntil(() -> rows(tracks).size() == 3);
        assertEquals(app.getString(R.string.merged_tracks), snackbar(tracks));
        List<String> names = new ArrayList<>(Arrays.asList(tracksDir().list()));
        names.removeAll(Arrays.asList("walk.gpx", "hike.gpx"));
        // The merged file's name is the one left after the two originals are removed from the
        // listing.
        File merged = new File(tracksDir(), names.get(0));
        List routes = tracks.directoryManager.readZipTracks(merged);
        assertEquals(2, routes.size());
        // Each source contributes one route of two points, giving 2 routes and 2 + 2 = 4 points.
        assertEquals(4, ((List) routes.get(0)).size() + ((List) routes.get(1)).size());
        // The name joins the source names with hike ahead of walk.
        assertEquals("hikewalk.gpx", merged.getName());
    }

    @Test
    public void aFolderIsRenamedFromItsEditButtonUnlessTheNameIsTaken() throws Exception {
        File walk = write(new File(tracksDir(), "Kaikoura/walk.gpx"), gpx(WALK));
        new File(tracksDir(), "Taken").mkdirs();
        MainActivity_ main = startMain(null);
        // Makes walk the active file, so that renaming its folder can be seen to clear the
        // browser's sourceFile.
        TrackFileStore.setActiveFile(main.trackFile, walk);
        TracksActivity_ tracks = openTracks(main);

        row(tracks, "Kaikoura").findViewById(R.id.file_edit).performClick();
        // The edit button starts the folder editor for a result, and the test launches that editor
        // itself with the same intent.
        Intent edit = shadowOf(tracks).getNextStartedActivityForResult().intent;
        TrackFolderActivity_ folder = start(TrackFolderActivity_.class, edit);
        assertEquals("Kaikoura", folder.nameInput.getText().toString());

        folder.nameInput.setText("Taken");
        shadowOf(folder).clickMenuItem(R.id.save_changes);
        // A name already used by another folder shows an error on the input layout and keeps the
        // editor open.
        assertEquals(app.getString(R.string.folder_name_taken), String.valueOf(folder.nameLayout.getError()));
        assertFalse(folder.isFinishing());

        folder.nameInput.setText("Seaward");
        shadowOf(folder).clickMenuItem(R.id.save_changes);
        assertTrue(folder.isFinishing());
        // Saving renames the folder, so its contents move with it.
        assertTrue(new File(tracksDir(), "Seaward/walk.gpx").isFile());
        assertNull("the active track moved away", tracks.directoryManager.sourceFile);
    }
}
