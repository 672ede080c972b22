package unnamed;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

/**
 * Web Mercator tile numbering: which tile (x from the west, y from the north) holds a position at
 * a zoom level.
 */
public final class TileProjection {

    private TileProjection() {
    }

    public static Point toTilePoint(LatLng latLng, int zoom) {
        int n = 1 << zoom;
        double sinLat = Math.sin(Math.toRadians(latLng.latitude));
        double x = (latLng.longitude + 180.0) / 360.0 * n;
        double y = (0.5 - Math.log((1.0 + sinLat) / (1.0 - sinLat)) / (4.0 * Math.PI)) * n;
        return new Point(clamp((int) Math.floor(x), n), clamp((int) Math.floor(y), n));
    }

    private static int clamp(int value, int n) {
        return Math.max(0, Math.min(n - 1, value));
    }
}
