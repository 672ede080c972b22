/*
 * Applies a newly chosen language-tag string as the app-wide locale list through
 * AppCompatDelegate.
 */
package unnamed;

import android.preference.Preference;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

public final class LocaleSelectionListener implements Preference.OnPreferenceChangeListener {

    @Override // android.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        String str = (String) obj;
        // A null or empty value gives the empty list, which resets the app to the system locales;
        // a value such as "fr,de" becomes a two-locale list. A non-String value fails the cast
        // above.
        AppCompatDelegate.setApplicationLocales(TextUtils.isEmpty(str) ? LocaleListCompat.getEmptyLocaleList() : LocaleListCompat.forLanguageTags(str));
        // Returning true lets the preference save the new value.
        return true;
    }
}
