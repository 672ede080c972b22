/*
 * Turns the search screen's query into one coordinate result. A query matching the UTM pattern is
 * parsed by CoordinateParser. Otherwise the matcher's two groups are read as NZTM2000 easting and
 * northing and projected with proj4j to WGS84 latitude and longitude. Either way the single result
 * goes to showResults and apply returns true; a projection that gives no usable point returns
 * false.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

import nz.co.lanmefen.topo.search.SearchActivity_;

/**
 * A typed grid reference on the search screen becomes a result row: UTM (read by
 * CoordinateParser) or NZTM2000 (easting, northing).
 */
public final class QueryMatchAction extends MatchAction {
    public final SearchActivity_ activity;
    public final String query;

    public QueryMatchAction(SearchActivity_ activity, String query) {
        super(0);
        this.activity = activity;
        this.query = query;
    }

    @Override
    public boolean apply(SearchActivity_ activity, Matcher matcher) {
        // The stored query is tested first, whatever pattern produced the matcher argument, so a
        // UTM form takes precedence.
        Matcher utm = SearchPatterns.UTM_MATCH.matcher(query);
        if (utm.matches()) {
            ArrayList<Object> results = new ArrayList<>();
            results.add(new CoordinateParser(this.activity.coordinates, 1).parse(utm));
            this.activity.showResults(results);
            return true;
        }
        // The converter's cached systems, as CoordinateParser reads UTM.
        ConcurrentHashMap cache = (ConcurrentHashMap) this.activity.coordinates.converter.crsCache;
        // EPSG:2193 is NZTM2000 and EPSG:4326 is WGS84 degrees, where output x is longitude and y
        // is latitude, hence LatLng(y, x) below.
        CoordinateTransform transform = new CoordinateTransformFactory().createTransform(
                (CoordinateReferenceSystem) cache.get("EPSG:2193"), (CoordinateReferenceSystem) cache.get("EPSG:4326"));
        ProjCoordinate output = new ProjCoordinate();
        transform.transform(new ProjCoordinate(Double.parseDouble(matcher.group(1)), Double.parseDouble(matcher.group(2))), output);
        // A NaN or a latitude beyond ±90 means the numbers were not a usable grid reference, so
        // nothing is shown.
        if (Double.isNaN(output.x) || Double.isNaN(output.y) || Math.abs(output.y) > 90) {
            return false;
        }
        ArrayList<Object> results = new ArrayList<>();
        results.add(new LatLng(output.y, output.x));
        this.activity.showResults(results);
        return true;
    }
}
