/*
 * Converts a latitude and longitude to UTM grid values. zoneOf picks the zone from the longitude,
 * with the grid's Norway and Svalbard exceptions. fromLatLon then builds that zone's transverse
 * Mercator projection with proj4j and transforms the point from plain WGS84 longitude and
 * latitude. The factory and transform are made anew on each call.
 */
package unnamed;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

/**
 * A position in the Universal Transverse Mercator grid (WGS84): zone 1-60, easting and northing in
 * metres (southern northings carry the 10,000,000 m false northing).
 */
public final class UtmCoordinate {
    public final int zone;
    public final char hemisphere;
    public final double easting;
    public final double northing;

    public UtmCoordinate(int zone, char hemisphere, double easting, double northing) {
        this.zone = zone;
        this.hemisphere = hemisphere;
        this.easting = easting;
        this.northing = northing;
    }

    /** The zone of a position, with the Norway (32V) and Svalbard (31X-37X) exceptions. */
    public static int zoneOf(double latitude, double longitude) {
        // Each zone spans 6 degrees starting at -180; for example, longitude 174.5 gives
        // floor(354.5 / 6) + 1 = 60.
        int zone = (int) Math.floor((longitude + 180.0) / 6.0) + 1;
        // Longitude 180 itself would give floor(360 / 6) + 1 = 61, so it is clamped into zone 60.
        if (zone > 60) {
            zone = 60;
        }
        // South-west Norway: for example, latitude 60 and longitude 5 would be zone 31 by the
        // plain rule, but return 32.
        if (latitude >= 56.0 && latitude < 64.0 && longitude >= 3.0 && longitude < 12.0) {
            return 32;
        }
        // In the Svalbard band only the odd zones 31, 33, 35 and 37 are used, each widened over
        // its neighbours; for example, latitude 78 and longitude 10 returns 33. Longitudes outside
        // 0 to 42 fall through to the plain zone.
        if (latitude >= 72.0 && latitude < 84.0) {
            if (longitude >= 0.0 && longitude < 9.0) return 31;
            if (longitude >= 9.0 && longitude < 21.0) return 33;
            if (longitude >= 21.0 && longitude < 33.0) return 35;
            if (longitude >= 33.0 && longitude < 42.0) return 37;
        }
        return zone;
    }

    public static UtmCoordinate fromLatLon(Angle latitude, Angle longitude) {
        int zone = zoneOf(latitude.degrees, longitude.degrees);
        // A latitude of exactly 0 counts as north.
        char hemisphere = latitude.degrees < 0 ? 'S' : 'N';
        CRSFactory factory = new CRSFactory();
        CoordinateReferenceSystem wgs84 = factory.createFromParameters("WGS84", "+proj=longlat +datum=WGS84 +no_defs");
        // For the south, "+south" makes proj apply the 10,000,000 m false northing, and the input
        // point is given longitude first, as proj4j expects.
        CoordinateReferenceSystem utm = factory.createFromParameters("UTM" + zone + hemisphere,
                "+proj=utm +zone=" + zone + (hemisphere == 'S' ? " +south" : "") + " +datum=WGS84 +units=m +no_defs");
        ProjCoordinate out = new ProjCoordinate();
        new CoordinateTransformFactory().createTransform(wgs84, utm)
                .transform(new ProjCoordinate(longitude.degrees, latitude.degrees), out);
        return new UtmCoordinate(zone, hemisphere, out.x, out.y);
    }
}
