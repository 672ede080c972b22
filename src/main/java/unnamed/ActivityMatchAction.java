package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.regex.Matcher;

import nz.co.lanmefen.topo.search.SearchActivity_;

/**
 * A typed coordinate on the search screen becomes a result row: kind 1 decimal degrees, kind 2
 * degrees, minutes and seconds. A value out of range is no coordinate (the search goes on).
 */
public final class ActivityMatchAction extends MatchAction {
    public final SearchActivity_ activity;

    public ActivityMatchAction(SearchActivity_ activity, int kind) {
        super(kind);
        this.activity = activity;
    }

    @Override
    public boolean apply(SearchActivity_ activity, Matcher matcher) {
        double latitude;
        double longitude;
        if (kind == 1) {
            latitude = Double.parseDouble(matcher.group(1));
            longitude = Double.parseDouble(matcher.group(2));
        } else {
            LatLng position = new CoordinateParser(this.activity.coordinates, 0).parse(matcher);
            latitude = position.latitude;
            longitude = position.longitude;
        }
        if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
            return false;
        }
        ArrayList<Object> results = new ArrayList<>();
        results.add(new LatLng(latitude, longitude));
        this.activity.showResults(results);
        return true;
    }
}
