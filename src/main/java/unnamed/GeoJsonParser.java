/*
 * Parsing runs top-down: parse reads the whole text with Gson, requires an object and hands it to
 * toGeometry, which switches on the "type" member and recurses for features and collections.
 * Positions go through toCoordinates and toCoordinate, and rings through toPolygon. Every shape is
 * built by the one GeometryFactory that parse creates, so the shapes share its settings. Runtime
 * errors raised while reading members inside the switch are rethrown as JTS ParseException.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.io.ParseException;

/**
 * Reads GeoJSON text into a geometry: a geometry object as it is, a Feature as its geometry, and a
 * FeatureCollection as a GeometryCollection of its features' geometries (features without one are
 * left out).
 */
public final class GeoJsonParser {

    private GeoJsonParser() {
    }

    public static Geometry parse(Reader reader) throws ParseException {
        JsonElement root;
        try {
            // Gson reports malformed text with unchecked exceptions; wrapping them gives callers a
            // single checked ParseException.
            root = JsonParser.parseReader(reader);
        } catch (RuntimeException e) {
            throw new ParseException(e);
        }
        // A top-level array, primitive or JSON null is rejected here.
        if (!root.isJsonObject()) {
            throw new ParseException("GeoJSON must be an object");
        }
        return toGeometry(root.getAsJsonObject(), new GeometryFactory());
    }

    public static Geometry toGeometry(JsonObject object, GeometryFactory factory) throws ParseException {
        // A missing type gives the empty string, which reaches the default branch and fails as an
        // unknown type.
        String type = object.has("type") ? object.get("type").getAsString() : "";
        try {
            switch (type) {
                case "FeatureCollection": {
                    List<Geometry> geometries = new ArrayList<>();
                    // getAsJsonArray returns null when "features" is absent, so the loop throws
                    // NullPointerException, which the catch below turns into a ParseException; a
                    // feature that is not an object fails the same way.
                    for (JsonElement feature : object.getAsJsonArray("features")) {
                        JsonElement geometry = feature.getAsJsonObject().get("geometry");
                        // A missing or JSON-null geometry is skipped rather than failing, so three
                        // features, one of them with "geometry": null, yield a two-member
                        // collection.
                        if (geometry != null && geometry.isJsonObject()) {
                            geometries.add(toGeometry(geometry.getAsJsonObject(), factory));
                        }
                    }
                    return factory.createGeometryCollection(geometries.toArray(new Geometry[0]));
                }
                case "Feature": {
                    JsonElement geometry = object.get("geometry");
                    if (geometry == null || !geometry.isJsonObject()) {
                        // An empty GeometryCollection is returned for a feature with no geometry,
                        // so the caller gets an empty geometry rather than null.
                        return factory.createGeometryCollection();
                    }
                    return toGeometry(geometry.getAsJsonObject(), factory);
                }
                case "GeometryCollection": {
                    List<Geometry> geometries = new ArrayList<>();
                    // Unlike features, members here are not filtered: a null entry makes
                    // getAsJsonObject throw and fails the whole parse.
                    for (JsonElement geometry : object.getAsJsonArray("geometries")) {
                        geometries.add(toGeometry(geometry.getAsJsonObject(), factory));
                    }
                    return factory.createGeometryCollection(geometries.toArray(new Geometry[0]));
                }
                case "Point":
                    return factory.createPoint(toCoordinate(object.getAsJsonArray("coordinates")));
                case "MultiPoint": {
                    JsonArray points = object.getAsJsonArray("coordinates");
                    Point[] result = new Point[points.size()];
                    for (int i = 0; i < result.length; i++) {
                        result[i] = factory.createPoint(toCoordinate(points.get(i).getAsJsonArray()));
                    }
                    return factory.createMultiPoint(result);
                }
                case "LineString":
                    return factory.createLineString(toCoordinates(object.getAsJsonArray("coordinates")));
                case "MultiLineString": {
                    JsonArray lines = object.getAsJsonArray("coordinates");
                    LineString[] result = new LineString[lines.size()];
                    for (int i = 0; i < result.length; i++) {
                        result[i] = factory.createLineString(toCoordinates(lines.get(i).getAsJsonArray()));
                    }
                    return factory.createMultiLineString(result);
                }
                case "Polygon":
                    return toPolygon(object.getAsJsonArray("coordinates"), factory);
                case "MultiPolygon": {
                    JsonArray polygons = object.getAsJsonArray("coordinates");
                    Polygon[] result = new Polygon[polygons.size()];
                    for (int i = 0; i < result.length; i++) {
                        result[i] = toPolygon(polygons.get(i).getAsJsonArray(), factory);
                    }
                    return factory.createMultiPolygon(result);
                }
                default:
                    // ParseException is checked, not a RuntimeException, so it passes the catch
                    // below unchanged, as do ParseExceptions from nested calls.
                    throw new ParseException("Unknown GeoJSON type: " + type);
            }
        } catch (RuntimeException e) {
            throw new ParseException(e);
        }
    }

    public static Polygon toPolygon(JsonArray rings, GeometryFactory factory) {
        // An empty coordinates array gives an empty polygon instead of failing on rings.get(0).
        if (rings.size() == 0) {
            return factory.createPolygon();
        }
        // The first ring is the outer shell and the rest are holes, so three rings give one shell
        // and a holes array of two. JTS rejects a ring that is not closed or has one to three
        // points; reached from toGeometry, that error becomes a ParseException.
        LinearRing shell = factory.createLinearRing(toCoordinates(rings.get(0).getAsJsonArray()));
        LinearRing[] holes = new LinearRing[rings.size() - 1];
        for (int i = 1; i < rings.size(); i++) {
            holes[i - 1] = factory.createLinearRing(toCoordinates(rings.get(i).getAsJsonArray()));
        }
        return factory.createPolygon(shell, holes);
    }

    public static Coordinate[] toCoordinates(JsonArray array) {
        Coordinate[] coordinates = new Coordinate[array.size()];
        for (int i = 0; i < coordinates.length; i++) {
            coordinates[i] = toCoordinate(array.get(i).getAsJsonArray());
        }
        return coordinates;
    }

    public static Coordinate toCoordinate(JsonArray array) {
        // A third number is kept as z, and any numbers after it are ignored. With fewer than two
        // numbers, get throws an index error. For example, [10.5, 20.25] gives x 10.5 and y 20.25,
        // with z left NaN.
        if (array.size() > 2) {
            return new Coordinate(array.get(0).getAsDouble(), array.get(1).getAsDouble(), array.get(2).getAsDouble());
        }
        return new Coordinate(array.get(0).getAsDouble(), array.get(1).getAsDouble());
    }
}
