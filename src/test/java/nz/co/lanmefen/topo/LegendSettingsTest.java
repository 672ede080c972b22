/*
 * Drives the legend and settings screens under Robolectric the way a user reaches them.
 * openFromDrawer yields the intent the main drawer fires, openSettings builds the settings
 * activity from it, and tap and choose click preference rows and dialog items on the fragment's
 * list. Each test starts after freshInstall and ends with closeAll. Results are read both from the
 * default shared preferences and from the screens. The language test needs this order: choose the
 * language, then set the "de" qualifiers so that screens built afterwards use the German
 * configuration, then pick item 0 to drop the language again.
 */
package nz.co.lanmefen.topo;

import static nz.co.lanmefen.topo.DocTracksTest.openFromDrawer;
import static nz.co.lanmefen.topo.TrackFixtures.closeAll;
import static nz.co.lanmefen.topo.TrackFixtures.freshInstall;
import static nz.co.lanmefen.topo.TrackFixtures.idle;
import static nz.co.lanmefen.topo.TrackFixtures.mapOf;
import static nz.co.lanmefen.topo.TrackFixtures.startMain;
import static nz.co.lanmefen.topo.TrackFixtures.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.maps.model.LatLng;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import nz.co.lanmefen.topo.legend.LegendActivity_;
import nz.co.lanmefen.topo.settings.SettingsActivity_;
import nz.co.lanmefen.topo.settings.SettingsFragment_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The legend and settings jobs: the map key from the drawer, and the settings with the app language. */
@RunWith(RobolectricTestRunner.class)
public class LegendSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's default preferences; the tests read back here what the settings screen writes.
     */
    private final SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void freshApp() throws Exception {
        // Runs before every test through the shared TrackFixtures helper, so each test starts from
        // the same install state.
        freshInstall();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Builds the legend screen from the given intent and runs queued main-looper work so the page
     * load goes through. It then returns the HTML last handed to its web view with
     * loadDataWithBaseURL.
     */
    private static String legendPage(Intent intent) {
        LegendActivity_ legend = Robolectric.buildActivity(LegendActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(legend.webView).getLastLoadDataWithBaseURL().data;
    }

    /** Taps the row of a preference in the settings list, as a user does. */
    private static void tap(ListView list, String key) {
        // Walks the adapter rows in order and clicks the first Preference whose key matches,
        // passing its position also as the id. It then idles the looper so the dialog or stored
        // value that the click causes is in place on return.
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            Object item = list.getAdapter().getItem(position);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A key with no matching row fails the test here.
        throw new AssertionError("no row " + key);
    }

    /** Settings as the drawer opens them. */
    private static SettingsFragment_ openSettings() {
        Intent intent = openFromDrawer(R.id.menu_settings);
        // Checks that the drawer item targets the settings screen before building that activity
        // from the same intent.
        assertEquals(SettingsActivity_.class.getName(), intent.getComponent().getClassName());
        SettingsActivity_ settings = Robolectric.buildActivity(SettingsActivity_.class, intent).setup().get();
        idle();
        // Returns the fragment held in settings_container; callers read its list view and
        // preferences.
        return (SettingsFragment_) settings.getFragmentManager().findFragmentById(R.id.settings_container);
    }

    /** Taps a list row of the settings and picks an item of the dialog it opens. */
    private static void choose(SettingsFragment_ fragment, String key, int item) {
        // The item is a position in the dialog's list. For the language list 0 is "System default"
        // and 4 is Deutsch, and for coordinates 3 is NZTM2000, as the tests assert.
        tap(fragment.getView().findViewById(android.R.id.list), key);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
    }

    @Test
    public void theLegendFromTheDrawerShowsTheMapKey() {
        Intent intent = openFromDrawer(R.id.menu_legend);
        assertEquals(LegendActivity_.class.getName(), intent.getComponent().getClassName());
        // The intent must name the legend activity, and the page built from it must carry the
        // English heading under the default configuration.
        assertTrue(legendPage(intent).contains("<h1>Map legend</h1>"));
    }

    @Test
    public void settingsStoreWhatTheAppReadsAndTheLanguageChoiceChangesTheAppLanguage() {
        SettingsFragment_ fragment = openSettings();
        ListView list = fragment.getView().findViewById(android.R.id.list);
        ListPreference language = (ListPreference) fragment.findPreference(app.getString(R.string.pref_language));
        // With nothing chosen yet, the language list shows System default as its summary.
        assertEquals("System default", language.getSummary());

        // A switch stores its value under the key the app's settings store reads.
        tap(list, app.getString(R.string.preference_imperial_units));
        assertTrue(stored.getBoolean(app.getString(R.string.preference_imperial_units), false));

        // The language list: Deutsch becomes the app's language; "System default" drops it again.
        choose(fragment, app.getString(R.string.pref_language), 4);
        // Picking Deutsch sets the app locales through AppCompatDelegate and also stores the tag
        // under pref_language.
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("de", stored.getString(app.getString(R.string.pref_language), null));

        // Android then gives the app's screens the German configuration: legend, drawer and main map are German.
        RuntimeEnvironment.setQualifiers("de");
        // Screens built after the qualifier change are German: the legend heading, the drawer's
        // settings title and the compass north-mode label.
        assertTrue(legendPage(new Intent(app, LegendActivity_.class)).contains("<h1>Kartenlegende</h1>"));
        MainActivity_ main = startMain(MainActivity_.intent(app).intent);
        assertEquals("Einstellungen", main.navigationView.getMenu().findItem(R.id.menu_settings).getTitle().toString());
        assertEquals("Geografisch Nord", main.compassView.northModeText.getText().toString());

        // Item 0 removes the app locale, so AppCompatDelegate reports no language tags.
        choose(fragment, app.getString(R.string.pref_language), 0);
        assertEquals("", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }

    @Test
    public void openingSettingsWritesNoValueOtherThanTheDefaultTheAppReadsWith() {
        SettingsFragment_ fragment = openSettings();
        // The switches the code reads with default true; it reads every other one with false.
        Set<String> onByDefault = Set.of(R.string.preference_fetch_nz_elevation, R.string.preference_record_autopause,
                R.string.preference_prefetch_tiles, R.string.pref_key_base_map, R.string.pref_zoom_on_long_press,
                R.string.pref_poi_click, R.string.pref_analytics).stream().map(app::getString).collect(Collectors.toSet());
        // Checks only stored values whose key belongs to a switch on this screen. Each must be
        // true exactly when its key is in onByDefault, so merely opening the screen leaves every
        // such switch at the default the app reads with.
        for (Map.Entry<String, ?> value : stored.getAll().entrySet()) {
            if (fragment.findPreference(value.getKey()) instanceof SwitchPreference) {
                assertEquals(value.getKey(), onByDefault.contains(value.getKey()), value.getValue());
            }
        }
        // The coordinate format is a list rather than a switch, so it is checked on its own: its
        // stored default is DECIMAL.
        assertEquals("DECIMAL", stored.getString("coordinates", null));
    }

    @Test
    public void choosingNztm2000InSettingsShowsNztmEastingAndNorthingInTheMarkerPanel() throws Exception {
        // Item 3 of the coordinates dialog is NZTM2000.
        choose(openSettings(), "coordinates", 3);
        assertEquals("NZTM2000", stored.getString("coordinates", null));
        MainActivity_ main = startMain(MainActivity_.intent(app).intent);
        // Waits until the converter's cache holds the EPSG:2193 (NZTM2000) definition before the
        // long press, so the panel can format the point in that system.
        waitUntil(() -> ((Map) main.coordinateConverter.crsCache).containsKey("EPSG:2193"));
        mapOf(main.mapView).performLongClick(new LatLng(-41.2865, 174.7762));
        idle();
        // Easting then northing of the long-pressed point, the same text MainMapTest expects for
        // this point.
        assertEquals("1748735.55, 5427916.48", main.markerView.coordinatesText.getText().toString().trim());
    }
}
