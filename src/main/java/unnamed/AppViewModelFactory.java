/*
 * Builds the track-list ViewModel from dependencies held in a shared object graph. Any other
 * requested class is reported through AppLog and gets null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class AppViewModelFactory implements ViewModelProvider.Factory {
    public final ComponentHolder componentHolder;
    public final Context context;

    public AppViewModelFactory(final Context context, final ComponentHolder componentHolder) {
        // getClass() only forces a NullPointerException when no holder is passed, so a missing
        // graph fails at construction rather than inside create.
        componentHolder.getClass();
        this.context = context;
        this.componentHolder = componentHolder;
    }

    @Override
    public final ViewModel create(final Class cls) {
        // Matches when cls is TrackListViewModel itself or one of its supertypes, so asking for
        // either gets the Impl.
        if (cls.isAssignableFrom(TrackListViewModel.class)) {
            final Context applicationContext = this.context.getApplicationContext();
            applicationContext.getClass();
            // The application context must be an Application; otherwise the cast throws.
            final Application application = (Application) applicationContext;
            final AppGraph graph = this.componentHolder.graph;
            final ConfigRepository configRepository = (ConfigRepository) graph.configRepositoryProvider.get();
            final TrackRepository trackRepository = (TrackRepository) graph.trackRepositoryProvider.get();
            final UserSettingsStore userSettingsStore = (UserSettingsStore) graph.userSettingsStoreProvider.get();
            final SyncManager syncManager = (SyncManager) graph.syncManagerProvider.get();
            return new TrackListViewModelImpl(application, configRepository, trackRepository, userSettingsStore, syncManager);
        }
        AppLog.reportError("Unknown ViewModel class");
        return null;
    }
}
