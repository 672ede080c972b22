/*
 * Reads marker files into Marker objects with an XML pull parser: parse uses the KML reader for
 * kind 2 and the GPX reader for any other kind. Each reader walks the events to the end of the
 * document and opens a Marker on the element that starts one. It fills the Marker from the text of
 * child elements as they close and adds it to the result when its own element closes. Text is kept
 * only from a start tag to the next end tag, so an end tag never takes text that belonged to an
 * earlier element.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import nz.co.lanmefen.topo.marker.model.Marker;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A marker file format: kind 1 GPX (waypoints), kind 2 KML (placemarks with a point). parse reads
 * the markers of a document whose root tag the parser has just passed; export is done by
 * MapDataManager kind 17 with the format's context.
 */
public final class MarkerFormat {
    public static MarkerFormat gpxFormat;
    public static MarkerFormat kmlFormat;

    public final int kind;
    public AreaRepository settings;
    public Context context;

    public MarkerFormat(int kind) {
        this.kind = kind;
    }

    public ArrayList parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        return kind == 2 ? parseKml(parser) : parseGpx(parser);
    }

    /** GPX: each wpt (lat and lon attributes) with its name, desc, ele and cmt (the reference). */
    private ArrayList parseGpx(XmlPullParser parser) throws XmlPullParserException, IOException {
        ArrayList markers = new ArrayList();
        Marker marker = null;
        String text = null;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            String name = parser.getName();
            if (event == XmlPullParser.START_TAG) {
                text = null;
                if ("wpt".equalsIgnoreCase(name)) {
                    marker = new Marker();
                    // A wpt without a lat or lon attribute, or with one that is not a number,
                    // makes parseDouble throw, which ends the whole parse with no markers
                    // returned.
                    marker.setLatitude(Double.parseDouble(parser.getAttributeValue(null, "lat")));
                    marker.setLongitude(Double.parseDouble(parser.getAttributeValue(null, "lon")));
                    marker.setVisible(true);
                }
            } else if (event == XmlPullParser.TEXT) {
                text = parser.getText();
            } else if (event == XmlPullParser.END_TAG && marker != null) {
                if ("wpt".equalsIgnoreCase(name)) {
                    markers.add(marker);
                    marker = null;
                } else if (text != null) {
                    String value = text.trim();
                    if ("name".equalsIgnoreCase(name)) {
                        marker.setName(value);
                    } else if ("desc".equalsIgnoreCase(name)) {
                        marker.setNotes(value);
                    } else if ("cmt".equalsIgnoreCase(name)) {
                        marker.setReference(value);
                    } else if ("ele".equalsIgnoreCase(name) && !value.isEmpty()) {
                        marker.setElevation(Double.valueOf(value));
                    }
                }
                // Cleared after every end tag so an enclosing element does not reuse a child's
                // text: in "<cmt><x>R</x></cmt>" the closing cmt finds null and leaves the
                // reference unset.
                text = null;
            }
        }
        return markers;
    }

    /** KML: each Placemark with a Point: name, description and "lon,lat[,ele]" coordinates. */
    private ArrayList parseKml(XmlPullParser parser) throws XmlPullParserException, IOException {
        ArrayList markers = new ArrayList();
        Marker marker = null;
        // hasPoint starts false for each Placemark, so a Placemark whose Point never gave
        // coordinates (one holding only a line or polygon) is dropped at its end tag.
        boolean hasPoint = false;
        boolean inPoint = false;
        String text = null;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            String name = parser.getName();
            if (event == XmlPullParser.START_TAG) {
                text = null;
                if ("Placemark".equalsIgnoreCase(name)) {
                    marker = new Marker();
                    marker.setVisible(true);
                    hasPoint = false;
                } else if ("Point".equalsIgnoreCase(name)) {
                    inPoint = true;
                }
            } else if (event == XmlPullParser.TEXT) {
                text = parser.getText();
            } else if (event == XmlPullParser.END_TAG && marker != null) {
                if ("Placemark".equalsIgnoreCase(name)) {
                    if (hasPoint) {
                        markers.add(marker);
                    }
                    marker = null;
                } else if ("Point".equalsIgnoreCase(name)) {
                    inPoint = false;
                } else if (text != null) {
                    String value = text.trim();
                    if ("name".equalsIgnoreCase(name)) {
                        marker.setName(value);
                    } else if ("description".equalsIgnoreCase(name)) {
                        marker.setNotes(value);
                    } else if ("coordinates".equalsIgnoreCase(name) && inPoint) {
                        // KML puts longitude first: "174.78,-41.29,25" gives longitude 174.78,
                        // latitude -41.29 and elevation 25; "174.78,-41.29" leaves elevation
                        // unset, and a single part throws ArrayIndexOutOfBoundsException.
                        String[] parts = value.split(",");
                        marker.setLongitude(Double.parseDouble(parts[0].trim()));
                        marker.setLatitude(Double.parseDouble(parts[1].trim()));
                        if (parts.length > 2 && !parts[2].trim().isEmpty()) {
                            marker.setElevation(Double.valueOf(parts[2].trim()));
                        }
                        hasPoint = true;
                    }
                }
                text = null;
            }
        }
        return markers;
    }
}
