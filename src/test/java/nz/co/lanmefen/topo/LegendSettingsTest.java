package nz.co.lanmefen.topo;

import static nz.co.lanmefen.topo.DocTracksTest.openFromDrawer;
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
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDelegate;

import nz.co.lanmefen.topo.legend.LegendActivity_;
import nz.co.lanmefen.topo.settings.SettingsActivity_;
import nz.co.lanmefen.topo.settings.SettingsFragment_;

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

    private static String legendPage(Intent intent) {
        LegendActivity_ legend = Robolectric.buildActivity(LegendActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(legend.webView).getLastLoadDataWithBaseURL().data;
    }

    /** Taps the row of a preference in the settings list, as a user does. */
    private static void tap(ListView list, String key) {
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            Object item = list.getAdapter().getItem(position);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + key);
    }

    @Test
    public void theLegendFromTheDrawerShowsTheMapKey() {
        Intent intent = openFromDrawer(R.id.menu_legend);
        assertEquals(LegendActivity_.class.getName(), intent.getComponent().getClassName());
        assertTrue(legendPage(intent).contains("<h1>Map legend</h1>"));
    }

    @Test
    public void settingsStoreWhatTheAppReadsAndTheLanguageChoiceChangesTheAppLanguage() {
        Intent intent = openFromDrawer(R.id.menu_settings);
        assertEquals(SettingsActivity_.class.getName(), intent.getComponent().getClassName());
        SettingsActivity_ settings = Robolectric.buildActivity(SettingsActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment_ fragment = (SettingsFragment_) settings.getFragmentManager().findFragmentById(R.id.settings_container);
        ListView list = fragment.getView().findViewById(android.R.id.list);
        ListPreference language = (ListPreference) fragment.findPreference(app.getString(R.string.pref_language));
        assertEquals("System default", language.getSummary());

        // A switch stores its value under the key the app's settings store reads.
        tap(list, app.getString(R.string.preference_imperial_units));
        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(stored.getBoolean(app.getString(R.string.preference_imperial_units), false));

        // The language list: French becomes the app's language; "System default" drops it again.
        tap(list, app.getString(R.string.pref_language));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("fr", stored.getString(app.getString(R.string.pref_language), null));

        // Android then gives the app's screens the French configuration: the legend is French.
        RuntimeEnvironment.setQualifiers("fr");
        assertTrue(legendPage(new Intent(app, LegendActivity_.class)).contains("<h1>L\u00e9gende de la carte</h1>"));

        tap(list, app.getString(R.string.pref_language));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }
}
