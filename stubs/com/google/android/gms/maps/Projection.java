// Stand-in for Google Play services Maps SDK: Projection, Web Mercator conversion between screen pixels and LatLng.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * A snapshot of the camera when it was made. The world is 256 x 2^zoom tiles of 256 dp (scaled by
 * the screen density); the camera target sits at the centre of the view less the map padding, and
 * the bearing turns the map about it. Tilt is not drawn: the stand-in is a flat, top-down map.
 */
public final class Projection {
    private static final double MAX_LATITUDE = 85.05112877980659;

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final int[] padding;
    private final double worldSize;

    Projection(CameraPosition camera, int width, int height, int[] padding, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.padding = padding.clone();
        this.worldSize = 256.0 * density * Math.pow(2.0, camera.zoom);
    }

    /** Mercator x of a longitude, 0..1 from -180 to 180. */
    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Mercator y of a latitude, 0 at the north edge to 1 at the south edge. */
    static double worldY(double latitude) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
    }

    static double latitudeOf(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * worldY))));
    }

    private double centreX() {
        return padding[0] + (width - padding[0] - padding[2]) / 2.0;
    }

    private double centreY() {
        return padding[1] + (height - padding[1] - padding[3]) / 2.0;
    }

    public Point toScreenLocation(LatLng location) {
        double dx = (worldX(location.longitude) - worldX(camera.target.longitude)) * worldSize;
        // the shorter way round the world
        if (dx > worldSize / 2.0) {
            dx -= worldSize;
        } else if (dx < -worldSize / 2.0) {
            dx += worldSize;
        }
        double dy = (worldY(location.latitude) - worldY(camera.target.latitude)) * worldSize;
        double b = Math.toRadians(camera.bearing);
        double sx = dx * Math.cos(b) + dy * Math.sin(b);
        double sy = -dx * Math.sin(b) + dy * Math.cos(b);
        return new Point((int) Math.round(centreX() + sx), (int) Math.round(centreY() + sy));
    }

    public LatLng fromScreenLocation(Point point) {
        return fromScreen(point.x, point.y);
    }

    private LatLng fromScreen(double x, double y) {
        double sx = x - centreX();
        double sy = y - centreY();
        double b = Math.toRadians(camera.bearing);
        double dx = sx * Math.cos(b) - sy * Math.sin(b);
        double dy = sx * Math.sin(b) + sy * Math.cos(b);
        double wx = worldX(camera.target.longitude) + dx / worldSize;
        double wy = worldY(camera.target.latitude) + dy / worldSize;
        wy = Math.max(0.0, Math.min(1.0, wy));
        return new LatLng(latitudeOf(wy), wx * 360.0 - 180.0);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreen(0, 0);
        LatLng farRight = fromScreen(width, 0);
        LatLng nearLeft = fromScreen(0, height);
        LatLng nearRight = fromScreen(width, height);
        LatLngBounds bounds;
        double diagonal = Math.sqrt((double) width * width + (double) height * height);
        if (diagonal >= worldSize) {
            // the whole width of the world is in view
            double south = Math.min(Math.min(farLeft.latitude, farRight.latitude), Math.min(nearLeft.latitude, nearRight.latitude));
            double north = Math.max(Math.max(farLeft.latitude, farRight.latitude), Math.max(nearLeft.latitude, nearRight.latitude));
            bounds = new LatLngBounds(new LatLng(south, -180.0), new LatLng(north, 179.99999999));
        } else {
            bounds = LatLngBounds.builder().include(farLeft).include(farRight).include(nearLeft).include(nearRight).build();
        }
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
