package unnamed;

import com.google.android.gms.maps.model.LatLng;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

import java.util.ArrayList;
import java.util.regex.Matcher;

import nz.co.lanmefen.topo.search.SearchActivity_;

/**
 * A typed grid reference on the search screen becomes a result row: UTM (read by
 * CoordinateParser) or NZTM2000 (easting, northing).
 */
public final class QueryMatchAction extends MatchAction {
    public static final String NZTM = "+proj=tmerc +lat_0=0 +lon_0=173 +k=0.9996 +x_0=1600000 +y_0=10000000 +ellps=GRS80 +towgs84=0,0,0,0,0,0,0 +units=m +no_defs";

    public final SearchActivity_ activity;
    public final String query;

    public QueryMatchAction(SearchActivity_ activity, String query) {
        super(0);
        this.activity = activity;
        this.query = query;
    }

    @Override
    public boolean apply(SearchActivity_ activity, Matcher matcher) {
        Matcher utm = SearchPatterns.UTM_MATCH.matcher(query);
        if (utm.matches()) {
            ArrayList<Object> results = new ArrayList<>();
            results.add(new CoordinateParser(this.activity.coordinates, 1).parse(utm));
            this.activity.showResults(results);
            return true;
        }
        CRSFactory factory = new CRSFactory();
        CoordinateReferenceSystem grid = factory.createFromParameters("NZTM2000", NZTM);
        CoordinateReferenceSystem wgs84 = factory.createFromParameters("WGS84", "+proj=longlat +datum=WGS84 +no_defs");
        CoordinateTransform transform = new CoordinateTransformFactory().createTransform(grid, wgs84);
        ProjCoordinate output = new ProjCoordinate();
        transform.transform(new ProjCoordinate(Double.parseDouble(matcher.group(1)), Double.parseDouble(matcher.group(2))), output);
        if (Double.isNaN(output.x) || Double.isNaN(output.y) || Math.abs(output.y) > 90) {
            return false;
        }
        ArrayList<Object> results = new ArrayList<>();
        results.add(new LatLng(output.y, output.x));
        this.activity.showResults(results);
        return true;
    }
}
