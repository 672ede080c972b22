/*
 * Serves map tiles to the Google Maps SDK from two process-wide providers, mode 0 from getInstance
 * and mode 1 from getOfflineInstance, both loaded from the same resource arrays. getTile first
 * rejects zooms above maxZoom in mode 1, then fetches through DiskCache using the other mode's
 * layer and URL list, and turns a successful HTTP response into a 256 by 256 Tile. Its finally
 * block prefetches the same tile for the provider's own layer when prefetching is enabled and a
 * connection is reported. When no tile comes back, ScaleHelper.shouldRetry chooses between null
 * and NO_TILE.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import okhttp3.Response;

public final class MapTileProvider implements TileProvider {
    /**
     * Primary and alternate both load R.array.topo_tile_urls and offline loads
     * R.array.satellite_tile_urls; mode 0 chooses between the first two through the hybrid
     * preference.
     */
    public String[] urlsPrimary;
    public String[] urlsAlternate;
    public String[] urlsOffline;
    /**
     * Read only by mode 1, where zooms above it get NO_TILE.
     */
    public int maxZoom;
    public DiskCache tileService;
    public ScaleHelper connectivity;
    public AreaRepository settings;
    /**
     * One lazily created provider per mode, kept in these statics once set.
     */
    public static MapTileProvider sInstance;
    public static MapTileProvider sOfflineInstance;
    /**
     * 0 for the getInstance provider and 1 for getOfflineInstance; any value other than 0 takes
     * the default branch of every switch.
     */
    public final int mode;

    public MapTileProvider(int mode) {
        super();
        this.mode = mode;
    }

    public static MapTileProvider getInstance(BaseEdgeToEdgeActivity activity) {
        if(MapTileProvider.sInstance == null) {
            // The current scope is cleared while the provider is built and restored afterwards
            ActivityScope saved = ActivityScope.current;
            ActivityScope.current = null;
            Context applicationContext = activity.getApplicationContext();
            MapTileProvider provider = new MapTileProvider(0);
            // The provider is stored in sInstance before its fields are set; all of them are
            // filled before this method returns.
            MapTileProvider.sInstance = provider;
            Resources resources = applicationContext.getResources();
            provider.urlsPrimary = resources.getStringArray(R.array.topo_tile_urls);
            provider.urlsAlternate = resources.getStringArray(R.array.topo_tile_urls);
            provider.urlsOffline = resources.getStringArray(R.array.satellite_tile_urls);
            resources.getInteger(R.integer.tile_size);
            provider.maxZoom = resources.getInteger(R.integer.tile_max_zoom);
            // The activity is used only to obtain the application context; no reference to the
            // activity is stored.
            provider.tileService = DiskCache.getInstance(applicationContext);
            provider.connectivity = ScaleHelper.getInstance(applicationContext);
            provider.settings = AreaRepository.getInstance(applicationContext);
            ActivityScope.current = saved;
        }

        return MapTileProvider.sInstance;
    }

    /**
     * Same construction as getInstance but with mode 1 and stored in sOfflineInstance.
     */
    public static MapTileProvider getOfflineInstance(BaseEdgeToEdgeActivity activity) {
        if(MapTileProvider.sOfflineInstance == null) {
            ActivityScope saved = ActivityScope.current;
            ActivityScope.current = null;
            Context applicationContext = activity.getApplicationContext();
            MapTileProvider provider = new MapTileProvider(1);
            MapTileProvider.sOfflineInstance = provider;
            Resources resources = applicationContext.getResources();
            provider.urlsPrimary = resources.getStringArray(R.array.topo_tile_urls);
            provider.urlsAlternate = resources.getStringArray(R.array.topo_tile_urls);
            provider.urlsOffline = resources.getStringArray(R.array.satellite_tile_urls);
            resources.getInteger(R.integer.tile_size);
            provider.maxZoom = resources.getInteger(R.integer.tile_max_zoom);
            provider.tileService = DiskCache.getInstance(applicationContext);
            provider.connectivity = ScaleHelper.getInstance(applicationContext);
            provider.settings = AreaRepository.getInstance(applicationContext);
            ActivityScope.current = saved;
        }

        return MapTileProvider.sOfflineInstance;
    }

    /**
     * URLs for the provider's own layer: mode 0 returns urlsAlternate when
     * preference_layer_google_hybrid is true (default false), otherwise urlsPrimary; any other
     * mode returns urlsOffline.
     */
    public final String[] getUrls() {
        switch(this.mode) {
            case 0:
                return this.settings.getBoolean(R.string.preference_layer_google_hybrid, false) ? this.urlsAlternate : this.urlsPrimary;
            default:
                return this.urlsOffline;
        }
    }

    /**
     * Layer string id matching getUrls choice for choice; getTile passes this id and those URLs to
     * the prefetch.
     */
    public final int getErrorStringId() {
        switch(this.mode) {
            case 0:
                return this.settings.getBoolean(R.string.preference_layer_google_hybrid, false) ? R.string.layer_google_hybrid : R.string.layer_topographic;
            default:
                return R.string.layer_satellite;
        }
    }

    @Override
    public final Tile getTile(int x, int y, int zoom) {
        int mode = this.mode;
        boolean available;
        // Mode 0 accepts every zoom; in mode 1 with maxZoom 17, zoom 18 returns NO_TILE here,
        // before the try, so neither fetch nor prefetch runs.
        switch(mode) {
            case 0:
                available = true;
                break;
            default:
                available = zoom <= this.maxZoom;
                break;
        }

        if(!available) {
            return TileProvider.NO_TILE;
        }

        try {
            DiskCache fetcher = this.tileService;
            // The fetch uses the source of the other mode
            int stringId;
            // Mode 0 fetches with layer_satellite and urlsOffline; mode 1 fetches with the hybrid
            // or topographic layer and the matching topo list, mirroring getErrorStringId and
            // getUrls.
            switch(mode) {
                case 0:
                    stringId = R.string.layer_satellite;
                    break;
                default:
                    stringId = this.settings.getBoolean(R.string.preference_layer_google_hybrid, false) ? R.string.layer_google_hybrid : R.string.layer_topographic;
                    break;
            }

            String[] urls;
            switch(mode) {
                case 0:
                    urls = this.urlsOffline;
                    break;
                default:
                    urls = this.settings.getBoolean(R.string.preference_layer_google_hybrid, false) ? this.urlsAlternate : this.urlsPrimary;
                    break;
            }

            // A null response skips the tile branch and falls through to the retry decision below.
            Response response = fetcher.fetchResponse(stringId, x, y, zoom, urls);
            if(response != null) {
                // Try-with-resources closes the response whether or not the body is read; any
                // non-2xx status yields NO_TILE.
                try(Response closing = response) {
                    return closing.isSuccessful() ? new Tile(256, 256, closing.body().bytes()) : TileProvider.NO_TILE;
                }
            }
        }
        catch(Exception e) {
            // Any exception from the fetch or from reading the body is caught here, and the method
            // goes on to the retry decision below.
            e.getMessage();
        }
        finally {
            // Runs after every fetch attempt, including the tile returns above;
            // preference_prefetch_tiles defaults to true.
            if(this.settings.getBoolean(R.string.preference_prefetch_tiles, true) && this.connectivity.isConnected()) {
                this.tileService.prefetch(this.getErrorStringId(), x, y, zoom, this.getUrls());
            }
        }

        // Reached only when the fetch produced no result: null when shouldRetry reports true,
        // otherwise NO_TILE.
        return this.connectivity.shouldRetry() ? null : TileProvider.NO_TILE;
    }
}
