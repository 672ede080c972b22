/*
 * Preference-editing step that adds folderPath to the set under listKey and keeps a counter of
 * stored folders below 30. If the folder is already the one under LAST_FOLDER_KEY, it is only
 * moved from the set it sits in into listKey's set. Otherwise the smallest stored path may be
 * evicted first. The path is then added, the counter rises if it was new, and the path is passed
 * to d with LAST_FOLDER_KEY. Edits that touch other sets hold the store's monitor.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class RecentFoldersUpdate implements ConnectionAction {
    public final String dirName;
    public final String folderPath;
    public final Preferences.Key listKey;
    public final RecentFoldersStore store;

    public RecentFoldersUpdate(final RecentFoldersStore store, final String folderPath, final String dirName, final Preferences.Key listKey) {
        this.store = store;
        this.folderPath = folderPath;
        this.dirName = dirName;
        this.listKey = listKey;
    }

    @Override
    public final Object invoke(final Object p0) {
        final MutablePreferences mutablePreferences = (MutablePreferences) p0;
        final Long zero = 0L;
        // A repeat of the last folder never changes the count. The path moves only when
        // findKeyForFolder finds it under a key whose a differs from dirName.
        if (((String) PreferencesUtil.getOrDefault(mutablePreferences, RecentFoldersStore.LAST_FOLDER_KEY, "")).equals(this.folderPath)) {
            final Preferences.Key key = this.store.findKeyForFolder(mutablePreferences, this.folderPath);
            if (key == null || key.a.equals(this.dirName)) {
                return null;
            }
            synchronized (this.store) {
                this.store.removeFolder(mutablePreferences, this.folderPath);
                // The listKey set is copied before adding, so the set read from the preferences is
                // not changed in place.
                final HashSet set = new HashSet<>((Collection) PreferencesUtil.getOrDefault(mutablePreferences, this.listKey, new HashSet<>()));
                set.add(this.folderPath);
                mutablePreferences.e(this.listKey, set);
            }
            return null;
        }
        Preferences.Key countKey = RecentFoldersStore.COUNT_KEY;
        long count = (Long) PreferencesUtil.getOrDefault(mutablePreferences, countKey, zero);
        // Fires when the stored count is 29. One entry is evicted, the count drops to 28, and
        // adding a new folder below brings it back to 29, so 30 is never reached.
        if (count + 1L == 30L) {
            // Limit reached: drop the smallest stored entry across all sets.
            synchronized (this.store) {
                // The count is read again once the store's lock is held.
                final long currentCount = (Long) PreferencesUtil.getOrDefault(mutablePreferences, countKey, zero);
                String oldestKeyName = "";
                Set oldestSet = new HashSet<>();
                String oldest = null;
                for (final Map.Entry<Preferences.Key<?>, Object> entry : mutablePreferences.a().entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        final Set value = (Set) entry.getValue();
                        for (final String candidate : (Set<String>) value) {
                            // Keeps the lexicographically smallest path over every Set value in
                            // a(), and ties keep the first one met. "/a/x" beats "/b/y" because
                            // its compareTo is negative.
                            if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                continue;
                            }
                            oldestKeyName = entry.getKey().a;
                            oldest = candidate;
                            oldestSet = value;
                        }
                    }
                }
                // The evicted path is removed from a copy of its set, which is passed to e under a
                // key rebuilt from the owning key's a.
                final HashSet remaining = new HashSet<>(oldestSet);
                remaining.remove(oldest);
                mutablePreferences.e(PreferencesKeys.a(oldestKeyName), remaining);
                countKey = RecentFoldersStore.COUNT_KEY;
                count = currentCount - 1L;
                mutablePreferences.d(countKey, count);
            }
        }
        final HashSet set = new HashSet<>((Collection) PreferencesUtil.getOrDefault(mutablePreferences, this.listKey, new HashSet<>()));
        // count + 1 is passed only when the path is new to this set, so a repeat leaves the
        // counter as it was.
        final boolean added = set.add(this.folderPath);
        mutablePreferences.e(this.listKey, set);
        if (added) {
            mutablePreferences.e(countKey, count + 1L);
        }
        mutablePreferences.d(RecentFoldersStore.LAST_FOLDER_KEY, this.folderPath);
        return null;
    }
}
