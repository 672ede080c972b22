// Stand-in for Google Play services Maps SDK: TileOverlay, a tile layer on the stand-in map (kept in the GoogleMap's overlay list).
package com.google.android.gms.maps.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Asks its TileProvider for tiles through {@link #getTile(int, int, int)} and caches what it got
 * until {@link #clearTileCache()}; a null answer ("not yet") is not cached.
 */
public final class TileOverlay {
    private final String id;
    private final Collection<TileOverlay> owner;
    private final TileProvider tileProvider;
    private final Map<String, Tile> cache = new HashMap<>();
    private float zIndex;
    private boolean visible;

    /** Made by GoogleMap.addTileOverlay: the layer lives in {@code owner} until it is removed. */
    public TileOverlay(String id, TileOverlayOptions options, Collection<TileOverlay> owner) {
        this.id = id;
        this.owner = owner;
        this.tileProvider = options.getTileProvider();
        this.zIndex = options.getZIndex();
        this.visible = options.isVisible();
    }

    public String getId() {
        return id;
    }

    public void remove() {
        cache.clear();
        owner.remove(this);
    }

    public void clearTileCache() {
        synchronized (cache) {
            cache.clear();
        }
    }

    /** The provider the layer draws from (test accessor). */
    public TileProvider getTileProvider() {
        return tileProvider;
    }

    /**
     * The tile the renderer would draw at (x, y, zoom), fetched from the provider or the cache
     * (test hook: call it off the main thread, as the renderer would).
     */
    public Tile getTile(int x, int y, int zoom) {
        String key = zoom + "/" + x + "/" + y;
        synchronized (cache) {
            Tile cached = cache.get(key);
            if (cached != null) {
                return cached;
            }
        }
        Tile tile = tileProvider == null ? null : tileProvider.getTile(x, y, zoom);
        if (tile != null) {
            synchronized (cache) {
                cache.put(key, tile);
            }
        }
        return tile;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TileOverlay && id.equals(((TileOverlay) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
