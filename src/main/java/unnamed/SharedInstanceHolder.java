/*
 * Lazily creates one shared holder bound to the application context and the main MapDataManager,
 * and reports whether the device is offline.
 */
package unnamed;

import android.content.Context;

public final class SharedInstanceHolder extends SingletonBase {
    public static SharedInstanceHolder instance;

    public static SharedInstanceHolder getInstance(BaseEdgeToEdgeActivity context) {
        if (instance == null) {
            // ActivityScope.current is cleared while the instance is built and restored
            // afterwards, so the constructor and MapDataManager.getMainInstance run with no
            // current scope.
            ActivityScope scope = ActivityScope.current;
            ActivityScope.current = null;
            // Only the application context is kept, so the shared instance never holds the
            // activity passed in.
            Context appContext = context.getApplicationContext();
            instance = new SharedInstanceHolder();
            instance.mapDataManager = MapDataManager.getMainInstance(appContext);
            instance.context = appContext;
            ActivityScope.current = scope;
        }
        return instance;
    }

    /** True when no network connection is up. */
    public boolean isOffline() {
        // getActiveNetworkInfo returns null when no network is active, and that also counts as
        // offline.
        android.net.NetworkInfo network = ((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network == null || !network.isConnected();
    }
}
