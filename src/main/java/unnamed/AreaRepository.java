package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Xml;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Merged helper; the kind picks the role:
 * <ul>
 * <li>0 (getInstance): the app's settings, messages and formats over the application context:
 * preferences keyed by string resources ({@link #getBoolean}), toasts, text
 * escaping and number formats, and reading zipped (KMZ) tracks.</li>
 * <li>1 and 24: a pair of values (first, second): a product and its offer token, the billing
 * public key and its error log.</li>
 * <li>other kinds hold the owner, entries, cache or store their users put in.</li>
 * </ul>
 */
public final class AreaRepository {
    public static AreaRepository instance;
    /** The billing signature check (kind 24), built once. */
    public static AreaRepository shared;

    public final int kind;
    public Context context;
    public SharedPreferences sharedPreferences;

    public Object first;
    public Object second;
    public Object owner;
    public Object entries;
    public Object cache;
    public Object store;
    /** How GPX times are written: UTC, "2024-01-31T12:00:00Z". */
    public final Object dateFormat = ContextHolder.gpxTimeFormat();
    /** On-demand reports dropped since the last send. */
    public final AtomicInteger droppedOnDemandExceptions = new AtomicInteger();

    public AreaRepository(int kind) {
        this.kind = kind;
    }

    public AreaRepository(int kind, boolean unused) {
        this.kind = kind;
    }

    /** The shared instance over the application context. */
    public static AreaRepository getInstance(Context context) {
        if (instance == null) {
            ActivityScope scope = ActivityScope.current;
            ActivityScope.current = null;
            Context appContext = context.getApplicationContext();
            AreaRepository repository = new AreaRepository(0);
            repository.context = appContext;
            repository.sharedPreferences = appContext.getSharedPreferences(
                    appContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            instance = repository;
            ActivityScope.current = scope;
        }
        return instance;
    }

    // ---- settings ----

    /** A boolean setting whose key is the string resource keyId. */
    public boolean getBoolean(int keyId, boolean defaultValue) {
        return sharedPreferences.getBoolean(context.getString(keyId), defaultValue);
    }

    /** A stored setting under a plain key, empty when absent. */
    public java.util.Optional<Object> get(String key) {
        return java.util.Optional.ofNullable(sharedPreferences.getAll().get(key));
    }

    /** An editor on the settings; its payload is the SharedPreferences.Editor, applyEdits saves. */
    public ValueHolder edit() {
        return new ValueHolder(sharedPreferences);
    }

    /** A text setting whose key is the string resource keyId. */
    public String getString(int keyId, String defaultValue) {
        return sharedPreferences.getString(context.getString(keyId), defaultValue);
    }

    // ---- messages ----

    /** Shows a string resource as a toast; duration is Toast.LENGTH_SHORT or LENGTH_LONG. */
    public void showToast(int messageId, int duration) {
        Toast.makeText(context, messageId, duration).show();
    }

    /** Shows a string resource as a toast; a level of 2 or more stays longer. */
    public void showMessage(int messageId, int level) {
        showToast(messageId, level >= 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    // ---- formats ----

    /** Text made safe inside XML: the five special characters become entities; null is "". */
    public static String escape(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    builder.append("&amp;");
                    break;
                case '<':
                    builder.append("&lt;");
                    break;
                case '>':
                    builder.append("&gt;");
                    break;
                case '"':
                    builder.append("&quot;");
                    break;
                case '\'':
                    builder.append("&apos;");
                    break;
                default:
                    builder.append(c);
            }
        }
        return builder.toString();
    }

    /** A number with this many decimals and a dot as separator; null is "". */
    public static String format(Double value, int decimals) {
        if (value == null) {
            return "";
        }
        return String.format(Locale.ROOT, "%." + decimals + "f", value);
    }

    /** A waypoint's name for display: none or blank gives "". */
    public static String toDisplayName(String name) {
        return TextUtils.isEmpty(name) ? "" : name.trim();
    }

    // ---- zipped tracks ----

    /**
     * Reads a zipped KML track (KMZ): the first .kml entry's lines as segments of points
     * (first) and its point placemarks as markers (second), read as a plain KML file is.
     */
    public Pair readTrack(File file) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(file))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.getName().toLowerCase(Locale.ROOT).endsWith(".kml")) {
                    ByteArrayOutputStream kml = new ByteArrayOutputStream();
                    FileStorage2.copy(zip, kml);
                    try {
                        return new Pair<>(new ResourceCache(14).parseKml(kmlParser(kml)), new MarkerFormat(2).parse(kmlParser(kml)));
                    } catch (Exception e) {
                        throw new IOException(e);
                    }
                }
            }
        }
        throw new IOException("No KML in " + file.getName());
    }

    /** A parser on the KML document read into kml. */
    private static XmlPullParser kmlParser(ByteArrayOutputStream kml) throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new ByteArrayInputStream(kml.toByteArray()), null);
        return parser;
    }

    // ---- node list of a line being noded (owner is the LineCluster, entries a TreeMap) ----

    /** Adds a node on segment segmentIndex of the owner line at coordinate, once. */
    public YearPoint addNode(int segmentIndex, org.locationtech.jts.geom.Coordinate coordinate) {
        org.locationtech.jts.geom.Coordinate[] points = ((LineCluster) owner).points;
        YearPoint node = new YearPoint(segmentIndex, coordinate, coordinate.distance(points[segmentIndex]));
        java.util.TreeMap map = (java.util.TreeMap) entries;
        YearPoint existing = (YearPoint) map.get(node);
        if (existing != null) {
            return existing;
        }
        map.put(node, node);
        return node;
    }

    /** The owner line's points from one node to the next, both nodes included. */
    public org.locationtech.jts.geom.Coordinate[] between(YearPoint start, YearPoint end) {
        org.locationtech.jts.geom.Coordinate[] points = ((LineCluster) owner).points;
        ArrayList<org.locationtech.jts.geom.Coordinate> result = new ArrayList<>();
        result.add(start.coordinate.copy());
        for (int i = start.segmentIndex + 1; i <= end.segmentIndex; i++) {
            result.add(points[i]);
        }
        if (!end.coordinate.equals2D(result.get(result.size() - 1))) {
            result.add(end.coordinate.copy());
        }
        return result.toArray(new org.locationtech.jts.geom.Coordinate[0]);
    }
}
