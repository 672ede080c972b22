// Stand-in for Google Play services Maps SDK: CameraUpdateFactory, makes CameraUpdates (Web Mercator maths for bounds and scrolls).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Each factory method wraps a Change that GoogleMap applies to its current camera when the update
 * is used; newLatLngBounds works out its fit from the view size, padding and density at that
 * moment.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(GoogleMap map, CameraPosition current) {
                return new CameraPosition(latLng, current.zoom, current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(GoogleMap map, CameraPosition current) {
                return new CameraPosition(latLng, zoom, current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(GoogleMap map, CameraPosition current) {
                return cameraPosition;
            }
        });
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(GoogleMap map, CameraPosition current) {
                return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
            }
        });
    }

    /**
     * The largest zoom at which the bounds fit in the map view less {@code padding} pixels on each
     * side (and the map's own padding); bearing and tilt go back to 0.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(GoogleMap map, CameraPosition current) {
                int[] pad = map.getPadding();
                // When the view has not been laid out, its size falls back to the screen's, where
                // the Maps SDK throws IllegalStateException instead.
                return fit(bounds, map.viewWidth() - pad[0] - pad[2], map.viewHeight() - pad[1] - pad[3], padding,
                        map.density());
            }
        });
    }

    static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float density) {
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        double spanLng = ((east - west) % 360.0 + 360.0) % 360.0;
        double north = Projection.worldY(bounds.northeast.latitude);
        double south = Projection.worldY(bounds.southwest.latitude);
        double fx = spanLng / 360.0;
        double fy = Math.abs(south - north);
        double availW = Math.max(1, width - 2 * padding);
        double availH = Math.max(1, height - 2 * padding);
        double tile = 256.0 * density;
        double zoomX = fx > 0 ? log2(availW / (fx * tile)) : Double.POSITIVE_INFINITY;
        double zoomY = fy > 0 ? log2(availH / (fy * tile)) : Double.POSITIVE_INFINITY;
        double zoom = Math.min(zoomX, zoomY);
        if (Double.isInfinite(zoom)) {
            zoom = GoogleMap.MAX_ZOOM;
        }
        double centreLng = west + spanLng / 2.0;
        double centreLat = Projection.latitudeOf((north + south) / 2.0);
        return new CameraPosition(new LatLng(centreLat, centreLng), (float) zoom, 0.0f, 0.0f);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2.0);
    }
}
