package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The tile client: one OkHttpClient whose disk cache keeps every downloaded tile, so maps (and
 * offline snapshots) draw from it without a connection. The cache lives in the app's files
 * ("tiles"), on the second storage volume when the external-cache preference is on. Server URLs
 * are templates with {x}, {y} and {z}; a tile tries its layer's servers in turn.
 */
public final class DiskCache {
    public static final long MAX_SIZE = 4L * 1024L * 1024L * 1024L;
    public static final String CACHE_CONTROL = "public, max-age=31536000";
    public static DiskCache instance;

    public Context context;
    public Cache cache;
    public OkHttpClient client;

    public static DiskCache getInstance(Context context) {
        if (instance == null) {
            ActivityScope previousScope = ActivityScope.current;
            ActivityScope.current = null;
            DiskCache diskCache = new DiskCache();
            diskCache.context = context.getApplicationContext();
            diskCache.cache = new Cache(cacheDirectory(diskCache.context), MAX_SIZE);
            // Tiles are kept for a year whatever the server says, so a saved area stays usable
            // offline. A failed answer keeps the server's own headers, so it is fetched again.
            diskCache.client = new OkHttpClient.Builder()
                    .cache(diskCache.cache)
                    .addNetworkInterceptor(chain -> {
                        Response response = chain.proceed(chain.request());
                        if (response.code() >= 400) {
                            return response;
                        }
                        return response.newBuilder()
                                .removeHeader("Pragma")
                                .header("Cache-Control", CACHE_CONTROL)
                                .build();
                    })
                    .build();
            instance = diskCache;
            ActivityScope.current = previousScope;
        }
        return instance;
    }

    public static File cacheDirectory(Context context) {
        File dir = context.getFilesDir();
        if (AreaRepository.getInstance(context).getBoolean(R.string.key_cache_external, false)) {
            File[] dirs = context.getExternalFilesDirs(null);
            if (dirs.length > 1 && dirs[0] != null && dirs[1] != null) {
                dir = dirs[1];
            }
        }
        return new File(dir, "tiles");
    }

    /** The request for a tile from the server at index node (counted round the server list). */
    public static Request tileRequest(int layer, int x, int y, int zoom, String[] urls, int node) {
        String url = urls[Math.floorMod(x + y + node, urls.length)]
                .replace("{x}", Integer.toString(x))
                .replace("{y}", Integer.toString(y))
                .replace("{z}", Integer.toString(zoom));
        return new Request.Builder().url(url).tag(Integer.class, layer).build();
    }

    /**
     * The tile's response from the first server that answers with success (from the cache when
     * it holds the tile); null when no server has the tile or none could be reached.
     */
    public Response fetchResponse(int layer, int x, int y, int zoom, String[] urls) {
        for (int node = 0; node < urls.length; node++) {
            try {
                Response response = client.newCall(tileRequest(layer, x, y, zoom, urls, node)).execute();
                if (response.isSuccessful()) {
                    return response;
                }
                response.close();
            } catch (IOException e) {
                e.getMessage();
            }
        }
        return null;
    }

    /**
     * Loads a tile into the cache in the background (from the first server), so it is there when
     * the map asks for it.
     */
    public void prefetch(int layer, int x, int y, int zoom, String[] urls) {
        client.newCall(tileRequest(layer, x, y, zoom, urls, 0)).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                e.getMessage();
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                try (Response body = response) {
                    body.body().bytes();
                }
            }
        });
    }
}
