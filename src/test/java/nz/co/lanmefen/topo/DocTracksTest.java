/*
 * Drives the DOC tracks screen end to end under Robolectric, with the repository's HTTP client
 * routed to a local server that answers canned JSON. The setup runs again inside the second test
 * to simulate a cold start. `waitFor` alternates real sleeps with idling the main looper, so
 * background fetches and the UI work they post can both finish. The first test reaches the screen
 * through the main screen's drawer, then searches the list, opens a card, imports, and taps
 * markers. The second test loads the screen directly and checks what it shows with and without a
 * server answer.
 */
package nz.co.lanmefen.topo;

import static nz.co.lanmefen.topo.TrackFixtures.mapOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import nz.co.lanmefen.topo.track.doc.DocTracksActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DocTracksRepository;

/** The DOC tracks job: the list with search, the map, and the info card of a track. */
@RunWith(RobolectricTestRunner.class)
public class DocTracksTest {

    /**
     * Two tracks. Only t1 has a "line", given as [lon, lat] pairs in one nested array, so exactly
     * one polyline with three points should appear. t2 has only a position, which yields a marker.
     */
    static final String TRACKS = "["
            + "{\"assetId\":\"t1\",\"name\":\"T\u014dtara Ridge Walk\",\"region\":[\"Canterbury\"],\"lat\":-43.5,\"lon\":171.2,"
            + "\"line\":[[[171.2,-43.5],[171.21,-43.51],[171.22,-43.52]]]},"
            + "{\"assetId\":\"t2\",\"name\":\"Lake Track\",\"region\":[\"Otago\"],\"lat\":-45.0,\"lon\":168.7}]";
    /**
     * Answer for t1's detail request; its introduction is what the card must show once the detail
     * arrives.
     */
    static final String DETAIL = "{\"assetId\":\"t1\",\"name\":\"T\u014dtara Ridge Walk\",\"region\":[\"Canterbury\"],\"lat\":-43.5,\"lon\":171.2,"
            + "\"introduction\":\"A ridge above the river.\",\"distance\":\"4 km\",\"walkTrackCategory\":[\"Easy\"]}";

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocalServer server = LocalServer.get();

    @Before
    public void routeDocServiceHere() throws Exception {
        // Runs before the server and repository are reset, so no pending events from a previous
        // test reach this one.
        MainThreadEvents.free();
        server.clear();
        // Clears the singleton so `getInstance` builds a new repository; nothing fetched by an
        // earlier test or run stays in memory.
        DocTracksRepository.instance = null;
        DocTracksRepository repository = DocTracksRepository.getInstance(app);
        // Wraps the new repository's client so its requests reach the local server. This must
        // follow the reset, or the old instance would be routed instead.
        repository.client = server.route(repository.client);
    }

    /**
     * Polls `done` for at most 15 s of wall-clock time and throws an AssertionError when time runs
     * out. Each round sleeps 20 ms so worker threads can run, then advances the paused main looper
     * by 50 ms of simulated time.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Opens a drawer item of the main map screen as a user does; returns the intent it starts. */
    static Intent openFromDrawer(int itemId) {
        Application app = RuntimeEnvironment.getApplication();
        // Builds and fully starts the main screen through its generated intent, then drains the
        // tasks it posted before the menu button is clicked.
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(app).intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.main_menu_button).performClick();
        slide(main);
        ((NavigationView) main.findViewById(R.id.main_navigation)).getMenu().performIdentifierAction(itemId, 0);
        slide(main);
        Intent next;
        // Skips started intents that have no component and stops at the first one naming an
        // activity; it returns null if none was started.
        while ((next = shadowOf(main).getNextStartedActivity()) != null && next.getComponent() == null) {
            // the location permission request of the main screen
        }
        return next;
    }

    /** The frames of the drawer's slide (Robolectric draws no frames, so the test steps them). */
    static void slide(MainActivity_ main) {
        // Sixty 16 ms steps give about 960 ms of looper time. Calling `computeScroll` each step
        // advances the drawer's scroller as a frame would.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.drawerLayout.computeScroll();
        }
    }

    @Test
    public void tracksAreListedSearchedAndShownOnTheMapWithTheirCard() throws Exception {
        server.answerJson("/v1/tracks", TRACKS);
        server.answerJson("/v1/tracks/t1/detail", DETAIL);

        Intent intent = openFromDrawer(R.id.menu_doc_tracks);
        assertEquals(DocTracksActivity_.class.getName(), intent.getComponent().getClassName());
        DocTracksActivity_ screen = Robolectric.buildActivity(DocTracksActivity_.class, intent).setup().get();
        GoogleMap map = mapOf(screen.mapView);

        // The list adapter is created asynchronously, so it is checked for null before its count.
        // Both conditions require both tracks: 2 markers and 2 rows.
        waitFor(() -> map.getMarkers().size() == 2 && screen.overlayList.getAdapter() != null && screen.overlayList.getAdapter().getItemCount() == 2);

        // Words of the name and region, accents ignored, pick one track.
        screen.searchField.requestFocus();
        // "totara canter" matches t1 only: "Tōtara" by name and "Canterbury" by region. Lake Track
        // in Otago matches neither word.
        screen.searchField.setText("totara canter");
        waitFor(() -> screen.overlayList.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, screen.overlayList.getVisibility());
        // The filtered row may not be laid out yet, so the test waits for its view holder before
        // clicking it.
        waitFor(() -> screen.overlayList.findViewHolderForAdapterPosition(0) != null);
        screen.overlayList.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, screen.overlayList.getVisibility());
        assertEquals(View.VISIBLE, screen.infoCard.getVisibility());
        assertEquals("T\u014dtara Ridge Walk", screen.infoLayout.nameView.getText().toString());
        // The name comes from the list entry at once, but the introduction appears only after the
        // detail request returns, hence the wait.
        waitFor(() -> screen.infoLayout.introductionView.getVisibility() == View.VISIBLE);
        assertEquals("A ridge above the river.", screen.infoLayout.introductionView.getText().toString());
        assertEquals(1, map.getPolylines().size());
        // Three points, matching the three pairs of t1's "line".
        assertEquals(3, map.getPolylines().get(0).getPoints().size());

        // The card's import button keeps the track among the user's tracks.
        screen.findViewById(R.id.card_import).performClick();
        // The saved file is named after the track, plus ".gpx", inside the storage's tracks
        // directory.
        java.io.File saved = new java.io.File(screen.storage.tracksDir, "T\u014dtara Ridge Walk.gpx");
        waitFor(() -> saved.length() > 0);
        String gpx = new String(java.nio.file.Files.readAllBytes(saved.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        // The second line point (171.21, -43.51) must appear with six decimals, showing the line's
        // coordinates were written into the GPX.
        assertTrue(gpx.contains("-43.510000") && gpx.contains("171.210000"));

        // A tap on the other track's marker shows its card; a tap on the map closes it.
        Marker lake = null;
        for (Marker marker : map.getMarkers()) {
            // Picks t2's marker by its position from TRACKS.
            if (marker.getPosition().equals(new LatLng(-45.0, 168.7))) {
                lake = marker;
            }
        }
        map.performMarkerClick(lake);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lake Track", screen.infoLayout.nameView.getText().toString());
        // A point away from both markers, so the tap counts as a tap on the map.
        map.performClick(new LatLng(-44, 170));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.infoCard.getVisibility());
        // Confirms the list really came from the routed server.
        assertTrue(server.requests().contains("/v1/tracks"));
    }

    @Test
    public void theTracksLastFetchedAreShownWhenTheServiceDoesNotAnswer() throws Exception {
        // Starts the screen directly rather than through the drawer, since only loading and
        // display are under test.
        Intent intent = new Intent(app, DocTracksActivity_.class);
        // Nothing fetched yet and no answer: the screen says there is nothing.
        org.robolectric.android.controller.ActivityController<DocTracksActivity_> empty = Robolectric.buildActivity(DocTracksActivity_.class, intent).setup();
        // No answer is configured yet, so the fetch fails. The empty view must show and the
        // progress bar must be hidden.
        waitFor(() -> empty.get().emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.get().progressBar.getVisibility());
        // Destroyed so the next screen instance starts its own load.
        empty.destroy();

        server.answerJson("/v1/tracks", TRACKS);
        org.robolectric.android.controller.ActivityController<DocTracksActivity_> online = Robolectric.buildActivity(DocTracksActivity_.class, intent).setup();
        // This load succeeds; it is the fetch whose result the offline start must show.
        waitFor(() -> online.get().tracks != null);
        online.destroy();

        // A later start of the app (nothing in memory) while the service is down.
        routeDocServiceHere();
        DocTracksActivity_ offline = Robolectric.buildActivity(DocTracksActivity_.class, intent).setup().get();
        waitFor(() -> offline.tracks != null);
        assertEquals(2, offline.tracks.size());
        assertEquals(2, mapOf(offline.mapView).getMarkers().size());
    }
}
