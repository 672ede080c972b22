/*
 * Single-method interface that turns a regex Matcher into a LatLng, so a lambda can supply each
 * parse rule.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.regex.Matcher;

public interface LatLngParser {
    LatLng parse(Matcher matcher);
}
