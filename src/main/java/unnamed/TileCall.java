package unnamed;

import okhttp3.Request;

/**
 * One queued tile download: the request for a layer's tile, built from the layer's server URLs,
 * or a failed request queued again (with a wait in ms before it is sent).
 */
public final class TileCall {
    public final Request request;
    public final int layer;
    public final long delay;

    public TileCall(int layer, int x, int y, int zoom, String[] urls) {
        this.layer = layer;
        this.request = DiskCache.tileRequest(layer, x, y, zoom, urls, 0);
        this.delay = 0L;
    }

    public TileCall(Request request, int delay) {
        this.layer = 0;
        this.request = request;
        this.delay = delay;
    }
}
