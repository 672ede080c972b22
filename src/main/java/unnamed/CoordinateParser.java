/*
 * Turns a regex match of typed coordinates into a LatLng and reports failures back to the owning
 * CoordinateInput. The index given at construction picks one of two formats in parse. Index 1
 * projects a grid position to geographic coordinates with proj4j, using the owner's converter for
 * the zone's reference system and its cache for the target. Every other index converts two groups
 * of four matched fields with dmsToDecimal. onFailure stores a new error on the owner and shows a
 * fixed coordinates error message.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

public final class CoordinateParser implements OnFailureListener, LatLngParser {

    /**
     * Only the value 1 is special-cased in parse.
     */
    public final int index;
    public final CoordinateInput owner;

    public CoordinateParser(CoordinateInput owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    // Index 1 reads zone, band, easting and northing; the others read two degree/minute/second groups.
    @Override
    public final LatLng parse(Matcher matcher) {
        int i = this.index;
        CoordinateInput input = owner;
        switch (i) {
            case 1: {
                int parseInt = Integer.parseInt(matcher.group(1));
                // Upper-casing with Locale.ENGLISH keeps the band letter independent of the device
                // locale, since some locales change the case mapping of certain letters.
                char charAt = matcher.group(2).toUpperCase(Locale.ENGLISH).charAt(0);
                double parseDouble = Double.parseDouble(matcher.group(3));
                double parseDouble2 = Double.parseDouble(matcher.group(4));
                CoordinateConverter converter = input.converter;
                // The geographic target system is read from the converter's cache under the WGS84
                // code; ConcurrentHashMap.get returns null if that entry was never stored.
                CoordinateReferenceSystem coordinateReferenceSystem = (CoordinateReferenceSystem) ((ConcurrentHashMap) converter.crsCache).get("EPSG:4326");
                CoordinateReferenceSystem utmCrs = converter.getUtmCrs(charAt, parseInt);
                // A new factory and transform from the zone's system to the geographic one are
                // built on every call.
                CoordinateTransform transform = new CoordinateTransformFactory().createTransform(utmCrs, coordinateReferenceSystem);
                ProjCoordinate projCoordinate = new ProjCoordinate(parseDouble, parseDouble2);
                ProjCoordinate projCoordinate2 = new ProjCoordinate();
                transform.transform(projCoordinate, projCoordinate2);
                // For a geographic target proj4j puts longitude in x and latitude in y, so the
                // pair is swapped to fit LatLng(latitude, longitude).
                return new LatLng(projCoordinate2.y, projCoordinate2.x);
            }
            default: {
                // Groups 1 to 4 yield the latitude and groups 5 to 8 the longitude.
                double latitude = CoordinateConverter.dmsToDecimal(matcher.group(1), matcher.group(2), matcher.group(3), matcher.group(4));
                double longitude = CoordinateConverter.dmsToDecimal(matcher.group(5), matcher.group(6), matcher.group(7), matcher.group(8));
                return new LatLng(latitude, longitude);
            }
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        ErrorDetail error = ErrorDetail.create();
        CoordinateInput input = owner;
        // The owner keeps the new error object, and only the fixed string resource is shown, not
        // the exception's message.
        input.error = error;
        exc.getMessage();
        input.view.showMessage(R.string.error_coordinates, 2);
    }
}
