package nz.co.lanmefen.topo.settings;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.view.View;

import nz.co.lanmefen.topo.R;

import unnamed.DispatchTask;
import unnamed.LocaleSelectionListener;

/**
 * The settings screen's list of preferences, stored in the app's default preferences under the
 * keys the rest of the app reads. The language choice is applied at once; once the list is
 * shown, the current language is written under its title.
 */
public class SettingsFragment_ extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        findPreference(getString(R.string.pref_language)).setOnPreferenceChangeListener(new LocaleSelectionListener());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(new DispatchTask(4, this));
    }

    /** Work that waits for the list to be shown: the language's summary. */
    public static void runDeferred(SettingsFragment_ fragment) {
        if (fragment.getActivity() == null) {
            return;
        }
        ListPreference language = (ListPreference) fragment.findPreference(fragment.getString(R.string.pref_language));
        language.setSummary(language.getEntry());
    }
}
