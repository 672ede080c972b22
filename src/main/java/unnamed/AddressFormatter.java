/*
 * Turns track points into two parallel comma-separated strings, latitudes and longitudes, so the
 * n-th value of one belongs with the n-th of the other; an empty list gives two empty strings.
 */
package unnamed;

import android.util.Pair;

import java.util.List;
import java.util.Locale;

import nz.co.lanmefen.topo.track.model.LatLngEle;

/** Points as request parameters. */
public final class AddressFormatter {
    private AddressFormatter() {
    }

    /** The latitudes (first) and longitudes (second) of the points, each joined by commas, 6 decimals. */
    public static Pair<String, String> toLatLngPair(List<LatLngEle> points) {
        StringBuilder latitudes = new StringBuilder();
        StringBuilder longitudes = new StringBuilder();
        for (LatLngEle point : points) {
            // Both builders grow together, so checking one is enough, and a comma goes before
            // every value but the first.
            if (latitudes.length() > 0) {
                latitudes.append(',');
                longitudes.append(',');
            }
            // Locale.ENGLISH keeps a dot as the decimal mark, so commas only separate values;
            // -41.2865 becomes "-41.286500".
            latitudes.append(String.format(Locale.ENGLISH, "%.6f", point.getLatLng().latitude));
            longitudes.append(String.format(Locale.ENGLISH, "%.6f", point.getLatLng().longitude));
        }
        return Pair.create(latitudes.toString(), longitudes.toString());
    }
}
