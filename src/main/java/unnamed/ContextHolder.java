package unnamed;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import nz.co.lanmefen.topo.track.model.LatLngEle;

import org.xmlpull.v1.XmlPullParser;

/**
 * Merged holder of an application context: as the app's GPX helper (instance) it keeps the
 * context and the formats it writes numbers and times with (source), and reads the tracks of a GPX
 * document; as a provider kind it holds the context it provides (value).
 */
public final class ContextHolder {
    public static ContextHolder instance;

    public final int kind;
    public Object value;
    public AreaRepository source;
    public Context context;

    public ContextHolder(int kind) {
        this.kind = kind;
    }

    /**
     * The track segments of a GPX document whose root tag the parser stands on: each trkseg and
     * each rte is one segment of its points (lat, lon, optional ele and time).
     */
    public ArrayList parseGpx(XmlPullParser parser) throws Exception {
        ArrayList<List<LatLngEle>> segments = new ArrayList<>();
        ArrayList<LatLngEle> segment = null;
        LatLngEle point = null;
        SimpleDateFormat timeFormat = gpxTimeFormat();
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if ("trkseg".equals(tag) || "rte".equals(tag)) {
                    segment = new ArrayList<>();
                } else if (("trkpt".equals(tag) || "rtept".equals(tag)) && segment != null) {
                    point = null;
                    try {
                        point = new LatLngEle();
                        point.setLatLng(new LatLng(Double.parseDouble(parser.getAttributeValue(null, "lat")),
                                Double.parseDouble(parser.getAttributeValue(null, "lon"))));
                    } catch (NumberFormatException | NullPointerException e) {
                        point = null;
                    }
                } else if ("ele".equals(tag) && point != null) {
                    try {
                        point.setElevation(Double.parseDouble(parser.nextText().trim()));
                    } catch (NumberFormatException e) {
                        e.getMessage();
                    }
                } else if ("time".equals(tag) && point != null) {
                    try {
                        point.setDatetime(timeFormat.parse(parser.nextText().trim()));
                    } catch (ParseException e) {
                        e.getMessage();
                    }
                }
            } else if (event == XmlPullParser.END_TAG) {
                String tag = parser.getName();
                if (("trkpt".equals(tag) || "rtept".equals(tag)) && point != null && segment != null) {
                    segment.add(point);
                    point = null;
                } else if (("trkseg".equals(tag) || "rte".equals(tag)) && segment != null) {
                    segments.add(segment);
                    segment = null;
                }
            }
        }
        return segments;
    }

    /** GPX times: UTC, "2024-01-31T12:00:00Z". */
    public static SimpleDateFormat gpxTimeFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
