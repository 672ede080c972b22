package unnamed;

import java.util.regex.Pattern;

/** The typed-coordinate forms the search screen knows, tried in this order. */
public final class SearchPatterns {
    /** A lone number still being typed: nothing to look up yet. */
    public static final Pattern STANDALONE_MATCH = Pattern.compile("^\\s*[-+]?\\d*[.,]?\\d*\\s*$");
    /** Decimal degrees: latitude, longitude (e.g. "-41.2865, 174.7762"). */
    public static final Pattern PRIMARY_MATCH = Pattern.compile("^\\s*([-+]?\\d{1,2}(?:\\.\\d+)?)\\s*[,;\\s]\\s*([-+]?\\d{1,3}(?:\\.\\d+)?)\\s*$");
    /**
     * A grid reference: NZTM2000 easting, northing in metres (e.g. "1748735, 5428548"; groups 1
     * and 2), or UTM zone and band, easting, northing (e.g. "60G 313784 5427194"; UTM_MATCH).
     */
    public static final Pattern QUERY_MATCH = Pattern.compile("^\\s*(?:[Ee]?\\s*(\\d{7}(?:\\.\\d+)?)\\s*[,;\\s]\\s*[Nn]?\\s*(\\d{7}(?:\\.\\d+)?)"
            + "|\\d{1,2}\\s*[C-HJ-NP-Xc-hj-np-x]\\s+\\d{1,6}(?:\\.\\d+)?\\s*[,;\\s]\\s*\\d{1,7}(?:\\.\\d+)?)\\s*$");
    /** UTM: zone, latitude band, easting, northing (the groups CoordinateParser index 1 reads). */
    public static final Pattern UTM_MATCH = Pattern.compile("^\\s*(\\d{1,2})\\s*([C-HJ-NP-Xc-hj-np-x])\\s+(\\d{1,6}(?:\\.\\d+)?)\\s*[,;\\s]\\s*(\\d{1,7}(?:\\.\\d+)?)\\s*$");
    /** Degrees, minutes and seconds with hemispheres (e.g. "41°17'11\"S 174°46'34\"E"). */
    public static final Pattern SECONDARY_MATCH = Pattern.compile(
            "^\\s*(\\d{1,2})[°\\s]\\s*(\\d{1,2})['′\\s]\\s*(\\d{1,2}(?:\\.\\d+)?)[\"″]?\\s*([NSns])\\s*[,;]?\\s*(\\d{1,3})[°\\s]\\s*(\\d{1,2})['′\\s]\\s*(\\d{1,2}(?:\\.\\d+)?)[\"″]?\\s*([EWew])\\s*$");
    /** Too short to search for. */
    public static final Pattern NO_SEARCH = Pattern.compile("^\\s*\\S?\\s*$");

    private SearchPatterns() {
    }
}
