/*
 * Imports polygon areas from GeoJSON files into WKB files kept in an areas directory, each with a
 * ".meta" JSON sidecar, and builds GeoJSON polygons from point sets. importArea finds the
 * directory through getAreasDir and narrows the parsed geometry with toPolygonGeometry. It repairs
 * the geometry if it is invalid, then writes the binary and a default Metadata. convexHull returns
 * a closed ring of points that toGeoJsonPolygon can turn into a Polygon string. writeMetadata also
 * refreshes the cached area when the edited file is currentFile.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import nz.co.lanmefen.topo.area.model.Area;
import nz.co.lanmefen.topo.area.model.Metadata;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryCollection;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.util.GeometryFixer;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKBWriter;
import org.locationtech.jts.operation.valid.IsValidOp;

public abstract class AreaFileManager {
    public AreaRepository featureFlags;
    public FileStorage2 fileWriter;
    public boolean ready;
    public Area area;
    public File currentFile;
    public AtomicBoolean running;
    public AppServices storage;
    public Context context;

    public static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public final File importArea(File file, String fileName) throws IOException, ParseException {
        // Only the last extension is swapped for ".wkb": "trail.geojson" becomes "trail.wkb" and
        // "my.trail.json" becomes "my.trail.wkb". A name without a dot just gets ".wkb" appended.
        File areaFile = new File(getAreasDir(), fileName.replaceAll("\\.[^.]+$", "") + ".wkb");

        // An existing area of the same name is never overwritten; null tells the caller nothing
        // was imported.
        if (areaFile.exists()) {
            return null;
        }

        try (InputStream in = new FileInputStream(file)) {
            Geometry geometry = toPolygonGeometry(GeoJsonParser.parse(new InputStreamReader(in)));
            // Geometry that fails the JTS validity check is passed through GeometryFixer before it
            // is stored.
            if (!IsValidOp.isValid(geometry)) {
                geometry = GeometryFixer.fix(geometry);
            }
            // Output dimension 2 writes only X and Y, so any Z values in the source are dropped.
            WKBWriter wkbWriter = new WKBWriter(2);
            byte[] wkb = wkbWriter.write(geometry);
            FileStorage2.write(areaFile, new ByteArrayInputStream(wkb));
            // The sidecar starts with the same default Metadata that readMetadata falls back to.
            writeMetadata(areaFile, new Metadata("#0080ff"));
        }
        return areaFile;
    }

    /**
     * Polygon and MultiPolygon pass through unchanged. From a collection, only the polygonal
     * members are kept and rebuilt into one geometry, so a collection of a Point and two Polygons
     * yields a MultiPolygon of the two. Any other type, such as a lone LineString, throws
     * ParseException.
     */
    public static Geometry toPolygonGeometry(Geometry geometry) throws ParseException {
        String geometryType = geometry.getGeometryType();
        if ("Polygon".equals(geometryType) || "MultiPolygon".equals(geometryType)) {
            return geometry;
        } else if (geometry instanceof GeometryCollection) {
            GeometryCollection collection = (GeometryCollection) geometry;
            List<Geometry> polygons = new ArrayList<>();
            for (int i = 0; i < collection.getNumGeometries(); i++) {
                Geometry element = collection.getGeometryN(i);
                String elementType = element.getGeometryType();
                if ("Polygon".equals(elementType) || "MultiPolygon".equals(elementType)) {
                    polygons.add(element);
                }
            }
            // A collection with no Polygon or MultiPolygon member, including an empty one, is
            // rejected.
            if (polygons.isEmpty()) {
                throw new ParseException("No polygon geometries found");
            }
            GeometryFactory reader = new GeometryFactory();
            return reader.buildGeometry(polygons);
        } else {
            throw new ParseException("Unsupported area geometry: ".concat(geometryType));
        }
    }

    public final File getAreasDir() {
        // The default is the internal files directory. The preference switches to the second
        // external storage volume, but only when at least two volumes are reported and the first
        // two are non-null.
        File dir = new File(context.getFilesDir(), "areas");
        try {
            if (featureFlags.getBoolean(R.string.preference_areas_external, false)) {
                File[] list = context.getExternalFilesDirs(null);
                if (list.length > 1 && list[0] != null && list[1] != null) {
                    dir = new File(list[1], "areas");
                }
            }
        } finally {
            // This runs in finally, so the chosen directory is created even if reading the
            // preference throws. mkdir creates only the last level, so its parent must already
            // exist.
            if (!dir.exists()) {
                dir.mkdir();
            }
        }
        return dir;
    }



    /**
     * Uses the monotone-chain scheme. After the sort with KeyedComparator(0), a forward pass
     * builds one chain. A backward pass from n-2 down to 0 then appends the other, so the result
     * ends with the first sorted point again and forms a closed ring. The sort reorders the
     * caller's list. With two or fewer points, that list is returned as is, unsorted and unclosed.
     */
    public static List convexHull(ArrayList<LatLng> points) {
        int n = points.size();
        if (n <= 2) return points;
        Collections.sort(points, new KeyedComparator(0));

        List<LatLng> upper = new ArrayList<>();
        int i = 0;
        for (; i < n; ++i) {
            LatLng t = points.get(i);
            while (upper.size() >= 2) {
                LatLng a = (LatLng) ListUtils.getFromEnd(2, upper);
                LatLng b = (LatLng) ListUtils.getFromEnd(1, upper);
                // The cross product of a→b and a→t, with longitude as x and latitude as y, pops b
                // when it is zero or negative, so collinear points are dropped too. For example
                // a=(0,0), b=(1,0), t=(2,0) gives 1*0 - 0*2 = 0, which removes b.
                if (!((b.longitude - a.longitude) * (t.latitude - a.latitude) - (b.latitude - a.latitude) * (t.longitude - a.longitude) <= 0)) break;
                upper.remove(upper.size() - 1);
            }
            upper.add(t);
        }

        int s = upper.size();
        for (i = n - 2; i >= 0; i--) {
            LatLng t = points.get(i);
            // s marks the end of the first chain, so the backward pass never pops points the
            // forward pass kept.
            while (upper.size() > s) {
                LatLng a = (LatLng) ListUtils.getFromEnd(2, upper);
                LatLng b = (LatLng) ListUtils.getFromEnd(1, upper);
                if (!((b.longitude - a.longitude) * (t.latitude - a.latitude) - (b.latitude - a.latitude) * (t.longitude - a.longitude) <= 0)) break;
                upper.remove(upper.size() - 1);
            }
            upper.add(t);
        }

        return upper;
    }

    /**
     * Writes longitude before latitude, as GeoJSON positions require. The list must hold at least
     * one point, since hull.get(0) throws on an empty one. A single point at latitude 1, longitude
     * 2 gives {"type":"Polygon","coordinates":[[[2.0,1.0]]]}, and a ring already closed by
     * convexHull is not doubled.
     */
    public static String toGeoJsonPolygon(List<LatLng> hull) {
        StringBuilder geoJson = new StringBuilder();
        geoJson.append("{\"type\":\"Polygon\",\"coordinates\":[[");
        for (int i = 0; i < hull.size(); i++) {
            LatLng latLng = hull.get(i);
            geoJson.append("[").append(latLng.longitude).append(",").append(latLng.latitude).append("]");
            if (i < hull.size() - 1) {
                geoJson.append(",");
            }
        }
        LatLng l0 = hull.get(0);
        LatLng l1 = (LatLng) ListUtils.getFromEnd(1, hull);
        // Close the ring if the last point differs from the first.
        if (l0.latitude != l1.latitude || l0.longitude != l1.longitude) {
            geoJson.append(",").append("[").append(l0.longitude).append(",").append(l0.latitude).append("]");
        }
        geoJson.append("]]}");
        return geoJson.toString();
    }


    /**
     * Reads path + ".meta" as JSON. A missing, unreadable or malformed sidecar yields the default
     * Metadata instead of an exception.
     */
    public static Metadata readMetadata(File file) {
        try (Reader reader = new FileReader(file.getAbsolutePath() + ".meta")) {
            return new Gson().fromJson(reader, TypeToken.get(Metadata.class));
        } catch (Exception e) {
            return new Metadata("#0080ff");
        }
    }

    /**
     * The sidecar is UTF-8 JSON stored beside the area file, named after its absolute path.
     */
    public final void writeMetadata(File file, Metadata metadata) {
        File metaFile = new File(file.getAbsolutePath() + ".meta");
        try {
            FileStorage2.write(metaFile, new ByteArrayInputStream(new Gson().toJson(metadata).getBytes(StandardCharsets.UTF_8)));
        } catch (IOException e) {
            e.getMessage();
        }
        // Keeps the loaded area in step when the edited file is the current one. The geometry is
        // kept and only the metadata is replaced, so area must be set whenever currentFile
        // matches.
        if (file.equals(currentFile)) {
            area = new Area(area.getGeometry(), metadata);
        }
    }
}
