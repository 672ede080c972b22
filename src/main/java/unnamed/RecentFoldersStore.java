package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Recent folders kept in preferences: each list key holds a set of folder paths, COUNT_KEY the
 * number of paths over all sets, and LAST_FOLDER_KEY the folder recorded last.
 */
public final class RecentFoldersStore {
    public static final Preferences.Key LAST_FOLDER_KEY = PreferencesKeys.stringKey("last_folder");
    public static final Preferences.Key COUNT_KEY = PreferencesKeys.longKey("recent_folder_count");

    /** The key of the set that holds folderPath, or null when none does. */
    public final Preferences.Key findKeyForFolder(Preferences preferences, String folderPath) {
        for (Map.Entry<Preferences.Key<?>, Object> entry : preferences.asMap().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(folderPath)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Takes folderPath out of every set that holds it. */
    public final void removeFolder(MutablePreferences preferences, String folderPath) {
        for (Map.Entry<Preferences.Key<?>, Object> entry : new HashSet<>(preferences.asMap().entrySet())) {
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(folderPath)) {
                HashSet remaining = new HashSet((Set) entry.getValue());
                remaining.remove(folderPath);
                preferences.set((Preferences.Key) entry.getKey(), remaining);
            }
        }
    }
}
