/*
 * Map tile provider that fetches 256 by 256 tiles through DiskCache from URL format lists.
 * getInstance builds a single shared instance on first use and refreshes the custom-background
 * list from settings on every call. getTile reads the custom-layer switch for each tile, fetches
 * from the matching list and returns NO_TILE when nothing usable comes back.
 */
package unnamed;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import okhttp3.Response;

public final class UrlTileProvider implements TileProvider {
    public String[] defaultUrlFormats;
    public String[] fallbackUrlFormats;
    public static UrlTileProvider instance = null;
    public DiskCache client;
    public AreaRepository settings;

    /** The shared provider of the extra (background) tile layer, built once from the application context. */
    public static UrlTileProvider getInstance(android.content.Context context) {
        if (instance == null) {
            // The current ActivityScope is cleared while the provider is built and restored
            // afterwards, so construction runs without it.
            ActivityScope scope = ActivityScope.current;
            ActivityScope.current = null;
            // The application context is used so the static instance does not hold on to an
            // Activity.
            android.content.Context appContext = context.getApplicationContext();
            UrlTileProvider provider = new UrlTileProvider();
            provider.defaultUrlFormats = appContext.getResources().getStringArray(R.array.hybrid_tile_urls);
            // The fallback list starts as the built-in list until the custom setting is checked
            // below.
            provider.fallbackUrlFormats = provider.defaultUrlFormats;
            provider.client = DiskCache.getInstance(appContext);
            provider.settings = AreaRepository.getInstance(appContext);
            instance = provider;
            ActivityScope.current = scope;
        }
        // The custom background layer's tile address (a setting, with {z}, {x} and {y}), read again each time.
        String custom = instance.settings.getString(R.string.preference_custom_background_url, "").trim();
        // An empty or whitespace-only setting keeps the built-in list; any other value becomes a
        // one-element list holding just that URL.
        instance.fallbackUrlFormats = custom.isEmpty() ? instance.defaultUrlFormats : new String[]{custom};
        return instance;
    }

    @Override
    public final Tile getTile(int x, int y, int zoom) {
        // The switch is read on every tile, so toggling it takes effect without rebuilding the
        // provider.
        boolean customLayer = this.settings.getBoolean(R.string.preference_custom_background, false);
        DiskCache client = this.client;
        if (customLayer) {
            // try-with-resources closes the response once the body bytes are read.
            try (Response resp = client.fetchResponse(R.string.debug_url_custom_layer, x, y, zoom, this.fallbackUrlFormats)) {
                if (resp != null)
                    return new Tile(256, 256, resp.body().bytes());
            } catch (Exception e) {
                // The exception is dropped and the method falls through to NO_TILE.
                e.getMessage();
            }
        }
        else {
            try (Response resp = client.fetchResponse(R.string.debug_url_gsi, x, y, zoom, this.defaultUrlFormats)) {
                if (resp != null)
                    return new Tile(256, 256, resp.body().bytes());
            } catch (Exception e) {
                e.getMessage();
            }
        }
        // A null response or failed fetch ends here, and NO_TILE tells the map there is no tile
        // for these coordinates.
        return NO_TILE;
    }
}
