/*
 * Builds an MGRS grid reference from UTM (fromUtm) or polar UPS (fromUps) coordinates. Each method
 * checks its input, picks the letters of the 100 km square from fixed letter tables, and appends
 * the position inside that square through digits. The checks run one at a time, so only the first
 * failing check's bit is returned, and result keeps its earlier value on any error.
 */
package unnamed;

import java.util.Locale;

/**
 * Writes a UTM or UPS position as an MGRS reference into result, e.g. "60G UV 12345 67890" at
 * precision 5 (1 m). Each call answers a status: 0 when the reference was written, otherwise
 * error bits.
 */
public final class MgrsFormatter {
    public static final long EASTING_ERROR = 0x10L;
    public static final long NORTHING_ERROR = 0x20L;
    public static final long PRECISION_ERROR = 0x40L;
    public static final long ZONE_ERROR = 0x80L;

    private static final String BANDS = "CDEFGHJKLMNPQRSTUVWX";
    private static final String[] UTM_COLUMNS = {"STUVWXYZ", "ABCDEFGH", "JKLMNPQR"};
    private static final String UTM_ROWS = "ABCDEFGHJKLMNPQRSTUV";
    private static final String POLAR_WEST_COLUMNS = "JKLPQRSTUXYZ";
    private static final String POLAR_EAST_COLUMNS = "ABCFGHJKLPQR";
    private static final String POLAR_ROWS = "ABCDEFGHJKLMNPQRSTUVWXYZ";

    public String result = "";

    public long fromUtm(int zone, double latitudeRadians, double easting, double northing, long precision) {
        if (zone < 1 || zone > 60) {
            return ZONE_ERROR;
        }
        if (precision < 0 || precision > 5) {
            return PRECISION_ERROR;
        }
        int column = (int) Math.floor(easting / 100000.0);
        if (column < 1 || column > 8) {
            return EASTING_ERROR;
        }
        if (northing < 0 || northing > 10000000.0) {
            return NORTHING_ERROR;
        }
        double latitude = Math.toDegrees(latitudeRadians);
        // The latitude band is counted in 8 degree steps from -80 and clamped to the table: -41
        // degrees gives floor(39 / 8) = 4, 'G', and 84 or more gives 'X'.
        char band = BANDS.charAt(Math.max(0, Math.min((int) Math.floor((latitude + 80.0) / 8.0), 19)));
        // Column letters repeat every three zones: easting 312345 in zone 60 is column 3, which is
        // 'U' in the table for zone % 3 = 0.
        char columnLetter = UTM_COLUMNS[zone % 3].charAt(column - 1);
        int row = (int) Math.floor(northing / 100000.0) % 20;
        // Even zones start their row letters five places on.
        if (zone % 2 == 0) {
            // Northing 5467890 gives row 54 % 20 = 14, which zone 60 shifts to 19, 'V'.
            row = (row + 5) % 20;
        }
        char rowLetter = UTM_ROWS.charAt(row);
        result = String.format(Locale.ENGLISH, "%02d%c %c%c%s", zone, band, columnLetter, rowLetter,
                digits(easting, northing, precision));
        return 0L;
    }

    public long fromUps(char hemisphere, double easting, double northing, long precision) {
        if (precision < 0 || precision > 5) {
            return PRECISION_ERROR;
        }
        // Eastings of 2000000 and up use the eastern letters, and any hemisphere other than 'N'
        // counts as south. For the north at easting 2150000 and northing 1850000, this gives zone
        // 'Z', column 1 'B' and row 5 'F', so "Z BF 50000 50000" at precision 5.
        boolean east = easting >= 2000000.0;
        char zone = hemisphere == 'N' ? (east ? 'Z' : 'Y') : (east ? 'B' : 'A');
        String columns = east ? POLAR_EAST_COLUMNS : POLAR_WEST_COLUMNS;
        double columnOrigin = east ? 2000000.0 : 800000.0;
        double rowOrigin = hemisphere == 'N' ? 1300000.0 : 800000.0;
        int column = (int) Math.floor((easting - columnOrigin) / 100000.0);
        if (column < 0 || column >= columns.length()) {
            return EASTING_ERROR;
        }
        int row = (int) Math.floor((northing - rowOrigin) / 100000.0);
        if (row < 0 || row >= POLAR_ROWS.length()) {
            return NORTHING_ERROR;
        }
        result = String.format(Locale.ENGLISH, "%c %c%c%s", zone, columns.charAt(column), POLAR_ROWS.charAt(row),
                digits(easting, northing, precision));
        return 0L;
    }

    /** The easting and northing within the 100 km square, cut to precision digits each. */
    private static String digits(double easting, double northing, long precision) {
        if (precision == 0) {
            return "";
        }
        // Precision p keeps the leading p of the five digits of each offset: at 3, easting 312345
        // gives 12345 / 100 = 123 and, with northing 5467890, the text " 123 678".
        double divisor = Math.pow(10, 5 - precision);
        long e = (long) Math.floor((easting % 100000.0) / divisor);
        long n = (long) Math.floor((northing % 100000.0) / divisor);
        String format = " %0" + precision + "d %0" + precision + "d";
        return String.format(Locale.ENGLISH, format, e, n);
    }
}
