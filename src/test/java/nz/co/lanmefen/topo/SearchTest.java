/*
 * Tests the search screen end to end. Each test opens the main screen and clicks its search
 * button. It then builds the search activity from the intent the main screen started for a result,
 * types a query and waits for the first row of the result list. A picked row is handed back to the
 * main screen, whose map, card and position panel are then checked. The setup answers the hut,
 * campsite and track endpoints from a local server and builds a new repository whose client goes
 * through that server. The order matters: setup runs before openSearch, and openSearch runs before
 * returnToMap, because returnToMap reuses the main and opened fields that openSearch sets.
 */
package nz.co.lanmefen.topo;

import static nz.co.lanmefen.topo.DocTracksTest.waitFor;
import static nz.co.lanmefen.topo.TrackFixtures.mapOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;

import localserver.LocalServer;

import nz.co.lanmefen.topo.search.SearchActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.DocTracksRepository;
import unnamed.PlaceAdapter;
import unnamed.PlaceItemView;
import unnamed.PlacePrediction;

/** The search job: typed coordinates, DOC places and Places predictions by name; the pick goes back to the map. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Two huts, of which only the first contains "mueller", so that query lists exactly one row.
     */
    static final String HUTS = "[{\"assetId\":\"h1\",\"name\":\"Mueller Hut\",\"region\":\"Canterbury\",\"lat\":-43.7205,\"lon\":170.0656},"
            + "{\"assetId\":\"h2\",\"name\":\"Welcome Flat Hut\",\"region\":\"West Coast\",\"lat\":-43.6,\"lon\":169.9}]";
    /**
     * Served only for h1. The card's bunks, status and facilities come from this answer, which
     * arrives after the card first shows.
     */
    static final String HUT_DETAIL = "{\"assetId\":\"h1\",\"name\":\"Mueller Hut\",\"region\":\"Canterbury\",\"lat\":-43.7205,\"lon\":170.0656,"
            + "\"numberOfBunks\":28,\"status\":\"OPEN\",\"locationString\":\"Aoraki/Mount Cook National Park\",\"facilities\":[\"Mattresses\",\"Toilets\"]}";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One server shared by every test, so setUp clears it before adding this test's routes.
     */
    private final LocalServer server = LocalServer.get();
    /**
     * Set by openSearch and read by returnToMap, which needs the same main screen and the intent
     * it started.
     */
    private MainActivity_ main;
    private ShadowActivity.IntentForResult opened;

    @Before
    public void routeDocServiceHere() throws Exception {
        MainThreadEvents.free();
        // Clears what earlier tests left on the shared server before the routes below are added.
        server.clear();
        server.answerJson("/v2/huts", HUTS);
        server.answerJson("/v2/huts/h1/detail", HUT_DETAIL);
        // Empty campsites and tracks leave the two huts as the only results the server offers.
        server.answerJson("/v2/campsites", "[]");
        server.answerJson("/v1/tracks", "[]");
        // Dropping the singleton makes getInstance below build a repository for this test's
        // application rather than reuse an earlier one.
        DocTracksRepository.instance = null;
        DocTracksRepository repository = DocTracksRepository.getInstance(app);
        // Wraps the repository's client so its requests are answered by the local server. This has
        // to happen before openSearch builds the main screen, which then loads through this
        // client.
        repository.client = server.route(repository.client);
    }

    /** The main screen's search button opens the search screen for a result. */
    private SearchActivity_ openSearch() {
        main = Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(app).intent).setup().get();
        // Runs the work the main screen posted while starting, so its button and map are ready
        // before the click.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.main_search_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Skips started-for-result intents that name no component and keeps the first one that
        // names a class, which must be the search screen.
        do {
            opened = shadowOf(main).getNextStartedActivityForResult();
        } while (opened.intent.getComponent() == null);
        assertEquals(SearchActivity_.class.getName(), opened.intent.getComponent().getClassName());
        // Built from the very intent the main screen started, so the search screen gets the same
        // extras the app passes it.
        return Robolectric.buildActivity(SearchActivity_.class, opened.intent).setup().get();
    }

    /**
     * Sets the query and waits until the adapter has an item and row 0 has a bound view holder. It
     * returns that first item, whose type tells the kind of result: a LatLng for coordinates, a
     * PlacePrediction for a Places match, a NoSuchElementException for nothing found.
     */
    private static Object typeAndWait(SearchActivity_ search, String query) throws InterruptedException {
        search.searchInput.setText(query);
        waitFor(() -> search.resultList.getAdapter() != null && search.resultList.getAdapter().getItemCount() > 0
                && search.resultList.findViewHolderForAdapterPosition(0) != null);
        return ((PlaceAdapter) search.resultList.getAdapter()).items.get(0);
    }

    private static PlaceItemView firstRow(SearchActivity_ search) {
        // Valid only after typeAndWait, which waits for this view holder to exist.
        return (PlaceItemView) search.resultList.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Hands the search screen's answer back to the main screen, as Android does when it finishes. */
    private void returnToMap(SearchActivity_ search) {
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // Delivers the search screen's code and data to the main screen, matched to the request by
        // the intent the main screen started with.
        shadowOf(main).receiveResult(opened.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Lets the main screen move its map and fill its card or panel before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aHutFoundByNameIsShownOnTheMapWithItsCard() throws Exception {
        SearchActivity_ search = openSearch();
        typeAndWait(search, "mueller");
        assertEquals(1, search.resultList.getAdapter().getItemCount());
        assertEquals("Mueller Hut", firstRow(search).nameView.getText().toString());
        assertEquals("Canterbury", firstRow(search).regionView.getText().toString());

        // The click sets the result and finishes the search screen, which returnToMap asserts.
        firstRow(search).performClick();
        returnToMap(search);

        GoogleMap map = mapOf(main.mapView);
        assertEquals(new LatLng(-43.7205, 170.0656), map.getCameraPosition().target);
        assertEquals(View.VISIBLE, main.docCard.getVisibility());
        assertEquals("Mueller Hut", main.docCard.nameView.getText().toString());
        // Bunks show only once the hut's detail answer has arrived, so the test waits for it
        // before checking the detail fields.
        waitFor(() -> main.docCard.bunksView.getVisibility() == View.VISIBLE);
        assertEquals("28", main.docCard.bunksView.getText().toString());
        assertEquals("OPEN", main.docCard.statusView.getText().toString());
        // The two facilities come out joined by a full stop and a space.
        assertEquals("Mattresses. Toilets", main.docCard.facilitiesView.getText().toString());
        // The name has the room left of the status, which keeps to the card's right end.
        waitFor(() -> !main.docCard.isLayoutRequested());
        assertTrue(main.docCard.nameView.getWidth() > 0 && main.docCard.nameView.getRight() == main.docCard.statusView.getLeft()
                && main.docCard.statusView.getRight() < main.docCard.getWidth());
    }

    @Test
    public void typedCoordinatesInEachFormatBecomeOnePositionToGoTo() throws Exception {
        SearchActivity_ search = openSearch();
        // A plain decimal pair becomes a LatLng with exactly those values.
        assertEquals(new LatLng(-41.2865, 174.7762), typeAndWait(search, "-41.2865, 174.7762"));

        // Degrees, minutes and seconds: 41 + 17/60 + 24/3600 = 41.29, negative for S; 174 + 46/60
        // + 30/3600 = 174.775 for E.
        LatLng dms = (LatLng) typeAndWait(search, "41\u00b017'24\"S 174\u00b046'30\"E");
        assertEquals(-41.29, dms.latitude, 1e-9);
        assertEquals(174.775, dms.longitude, 1e-9);

        // NZTM2000 and UTM: on a central meridian (173 E; zone 59: 171 E) the longitude is exact,
        // and the same northing from the equator gives the same latitude in both grids.
        LatLng nztm = (LatLng) typeAndWait(search, "1600000 5000000");
        LatLng utm = (LatLng) typeAndWait(search, "59G 500000 5000000");
        assertEquals(173.0, nztm.longitude, 1e-7);
        assertEquals(171.0, utm.longitude, 1e-7);
        assertEquals(nztm.latitude, utm.latitude, 1e-5);
        // A coarse check that northing 5000000 lands near 45 degrees south.
        assertEquals(-45.1, nztm.latitude, 0.1);

        // The picked position goes back to the map, which centres on it.
        typeAndWait(search, "41\u00b017'24\"S 174\u00b046'30\"E");
        firstRow(search).performClick();
        returnToMap(search);
        // A picked coordinate shows the position panel on the main screen.
        assertEquals(View.VISIBLE, main.positionPanel.getVisibility());
        LatLng target = mapOf(main.mapView).getCameraPosition().target;
        assertEquals(-41.29, target.latitude, 1e-9);
        assertEquals(174.775, target.longitude, 1e-9);
    }

    @Test
    public void aPlaceThePlacesServicePredictsIsFetchedAndShownOnTheMap() throws Exception {
        // Registers the only place the Places service can predict, so "cook canter" gives one row.
        Places.addPlace("p1", "Mount Cook Village", "Canterbury", new LatLng(-43.7351, 170.0964));
        SearchActivity_ search = openSearch();
        assertTrue(typeAndWait(search, "cook canter") instanceof PlacePrediction);
        assertEquals(1, search.resultList.getAdapter().getItemCount());
        // In "Mount Cook Village", "Cook" runs from 6 to 10 ("Mount " is six characters); in
        // "Canterbury", "Canter" runs from 0 to 6. Each word of the query is highlighted where it
        // matches.
        assertMatched((Spanned) firstRow(search).nameView.getText(), "Mount Cook Village", 6, 10);
        assertMatched((Spanned) firstRow(search).regionView.getText(), "Canterbury", 0, 6);

        firstRow(search).performClick();
        // Runs the work the click posts, so the search screen has finished by the time returnToMap
        // asserts that.
        shadowOf(Looper.getMainLooper()).idle();
        returnToMap(search);
        assertEquals(View.VISIBLE, main.positionPanel.getVisibility());
        assertEquals(new LatLng(-43.7351, 170.0964), mapOf(main.mapView).getCameraPosition().target);
    }

    /**
     * Checks the text and that exactly one CharacterStyle span covers start up to end.
     */
    private static void assertMatched(Spanned text, String expected, int start, int end) {
        assertEquals(expected, text.toString());
        Object[] spans = text.getSpans(0, text.length(), CharacterStyle.class);
        assertEquals(1, spans.length);
        assertEquals(start, text.getSpanStart(spans[0]));
        assertEquals(end, text.getSpanEnd(spans[0]));
    }

    @Test
    public void whatIsNoCoordinateAndNoPlaceFindsNothing() throws Exception {
        SearchActivity_ search = openSearch();
        // A latitude beyond 90 degrees is no position: the words are looked for among the places.
        assertTrue(typeAndWait(search, "95, 10") instanceof java.util.NoSuchElementException);
        assertEquals("Nothing found", firstRow(search).nameView.getText().toString());
        // The row can't be clicked, so the click below doesn't finish the screen.
        assertFalse(firstRow(search).isClickable());
        firstRow(search).performClick();
        assertFalse(search.isFinishing());
        // The hut list was requested, so the text was looked for among the places.
        assertTrue(server.requests().contains("/v2/huts"));
    }
}
