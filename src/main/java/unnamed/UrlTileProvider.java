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

    @Override
    public final Tile getTile(int x, int y, int zoom) {
        boolean customLayer = this.settings.getBoolean(R.string.preference_custom_background, false);
        HttpClientBase client = this.client;
        if (customLayer) {
            try (Response resp = client.fetchResponse(R.string.debug_url_custom_layer, x, y, zoom, this.fallbackUrlFormats)) {
                if (resp != null)
                    return new Tile(256, 256, resp.body().bytes());
            } catch (Exception e) {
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
        return NO_TILE;
    }
}
