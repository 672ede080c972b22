package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * The map's web access: one HTTP client with a disk cache, for the lookups the map makes (place
 * names of positions, for example).
 */
public final class MapHelper {
    public static MapHelper instance;

    public Context context;
    public OkHttpClient client;

    public static MapHelper getInstance(Context context) {
        if (instance == null) {
            ActivityScope scope = ActivityScope.current;
            ActivityScope.current = null;
            MapHelper helper = new MapHelper();
            helper.context = context.getApplicationContext();
            helper.client = new OkHttpClient.Builder()
                    .cache(new Cache(new File(helper.context.getCacheDir(), "http"), 10L * 1024 * 1024))
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            instance = helper;
            ActivityScope.current = scope;
        }
        return instance;
    }
}
