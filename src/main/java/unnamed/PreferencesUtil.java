package unnamed;

import androidx.datastore.preferences.core.Preferences;

/**
 * Preference reads with a fallback.
 */
public final class PreferencesUtil {
    private PreferencesUtil() {
    }

    /** The stored value of key, or defaultValue when it is not set. */
    public static Object getOrDefault(Preferences preferences, Preferences.Key key, Object defaultValue) {
        Object value = preferences.get(key);
        return value == null ? defaultValue : value;
    }
}
