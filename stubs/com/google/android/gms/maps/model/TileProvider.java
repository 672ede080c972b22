// Stand-in for Google Play services Maps SDK: TileProvider, the source of a tile overlay's images.
package com.google.android.gms.maps.model;

public interface TileProvider {
    /** Returned when there is no tile at a position (null instead means "try again later"). */
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
