/*
 * Converts a latitude and longitude to UPS grid values by building a polar stereographic
 * projection with proj4j and transforming the point from plain WGS84 longitude and latitude. The
 * hemisphere picks which pole the projection is centred on, and the same letter is stored in the
 * result.
 */
package unnamed;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

/**
 * A position in the Universal Polar Stereographic grid (WGS84) used beyond the UTM latitudes:
 * hemisphere 'N' or 'S', easting and northing in metres (false origin 2,000,000 m).
 */
public final class UpsCoordinate {
    public final char hemisphere;
    public final double easting;
    public final double northing;

    public UpsCoordinate(char hemisphere, double easting, double northing) {
        this.hemisphere = hemisphere;
        this.easting = easting;
        this.northing = northing;
    }

    public static UpsCoordinate fromLatLon(Angle latitude, Angle longitude) {
        // A latitude of exactly 0 counts as north; for example, -85 degrees gives 'S' and the pole
        // "-90".
        char hemisphere = latitude.degrees < 0 ? 'S' : 'N';
        String pole = hemisphere == 'S' ? "-90" : "90";
        CRSFactory factory = new CRSFactory();
        CoordinateReferenceSystem wgs84 = factory.createFromParameters("WGS84", "+proj=longlat +datum=WGS84 +no_defs");
        // Both the projection's origin and its true-scale latitude sit on the chosen pole, and
        // longitude 0 is the grid's central meridian.
        CoordinateReferenceSystem ups = factory.createFromParameters("UPS" + hemisphere,
                "+proj=stere +lat_0=" + pole + " +lat_ts=" + pole
                        + " +lon_0=0 +k=0.994 +x_0=2000000 +y_0=2000000 +datum=WGS84 +units=m +no_defs");
        ProjCoordinate out = new ProjCoordinate();
        // proj4j takes x as longitude and y as latitude, so the input is given in that order, and
        // the result's x and y become easting and northing.
        new CoordinateTransformFactory().createTransform(wgs84, ups)
                .transform(new ProjCoordinate(longitude.degrees, latitude.degrees), out);
        return new UpsCoordinate(hemisphere, out.x, out.y);
    }
}
