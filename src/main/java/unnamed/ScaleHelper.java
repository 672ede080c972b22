package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Network state for the tile providers and info cards: whether the device is online, and so
 * whether a failed download is worth retrying later. The stream kinds keep the wrapped stream
 * and its listener.
 */
public final class ScaleHelper {
    public static ScaleHelper instance;

    public Context context;
    public Object wrapped;
    public Object listener;

    public static ScaleHelper getInstance(Context context) {
        if (instance == null) {
            ActivityScope scope = ActivityScope.current;
            ActivityScope.current = null;
            ScaleHelper helper = new ScaleHelper();
            helper.context = context.getApplicationContext();
            instance = helper;
            ActivityScope.current = scope;
        }
        return instance;
    }

    /** True when the active network reaches the internet. */
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Offline, a missing tile is asked for again later instead of being marked as absent. */
    public boolean shouldRetry() {
        return !isConnected();
    }
}
