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
            latitude = CoordinateConverter.dmsToDecimal(matcher.group(1), matcher.group(2), matcher.group(3), matcher.group(4).toUpperCase());
            longitude = CoordinateConverter.dmsToDecimal(matcher.group(5), matcher.group(6), matcher.group(7), matcher.group(8).toUpperCase());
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
