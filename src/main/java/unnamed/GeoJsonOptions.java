/*
 * Turns JTS geometries into GeoJSON-shaped nested maps and lists for a JSON writer. encode picks a
 * branch by geometry type: points and lines become coordinate strings, polygons go through
 * encodePolygon, and multi-geometries go through encodeGeometryCollection. Each of these calls
 * formatCoordinates, which calls formatNumber for every ordinate. Coordinate text is wrapped in
 * TextHolder objects, each tagged with its own small integer per call site, rather than stored as
 * plain strings. formatNumber reads the precision field on every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateSequence;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryCollection;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.MultiLineString;
import org.locationtech.jts.geom.MultiPoint;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;

public final class GeoJsonOptions
{
    /**
     * Rounding scale, not a digit count: 1000 keeps three decimals, so 1.23456 prints as 1.235.
     */
    public double precision;

    /**
     * Builds one GeoJSON object and returns null after logging when the geometry type is not
     * handled. encodeName adds a crs member; members of a collection are encoded with false, so
     * only the top level carries one.
     */
    public final LinkedHashMap encode( Geometry g, boolean encodeName )
    {
        LinkedHashMap map;

        map = new LinkedHashMap();

        map.put( "type", g.getGeometryType() );

        // The order of the tests matters. In JTS, LinearRing is a LineString and the Multi types
        // are GeometryCollections, so the specific checks must come before the GeometryCollection
        // branch.
        if ( g instanceof Point )
        {
            Point point = (Point) g;
            CoordinateSequence seq = point.getCoordinateSequence();

            // formatCoordinates yields an empty string for an empty sequence, so the empty case is
            // set to "[]" here instead.
            String coordinatesStr = "[]";
            if ( seq.size() != 0 )
            {
                coordinatesStr = formatCoordinates( seq );
            }

            map.put( "coordinates", new TextHolder( coordinatesStr, 0 ) );
        }
        else if ( g instanceof LineString )
        {
            LineString line = (LineString) g;
            CoordinateSequence seq = line.getCoordinateSequence();

            String coordinatesStr = "[]";
            if ( seq.size() != 0 )
            {
                coordinatesStr = formatCoordinates( seq );
            }

            map.put( "coordinates", new TextHolder( coordinatesStr, 1 ) );
        }
        else if ( g instanceof Polygon )
        {
            Polygon poly = (Polygon) g;
            ArrayList coordinates = encodePolygon( poly );
            map.put( "coordinates", coordinates );
        }
        else if ( g instanceof MultiPoint )
        {
            MultiPoint mp = (MultiPoint) g;
            ArrayList coordinates = encodeGeometryCollection( mp );
            map.put( "coordinates", coordinates );
        }
        else if ( g instanceof MultiLineString )
        {
            MultiLineString mp = (MultiLineString) g;
            ArrayList coordinates = encodeGeometryCollection( mp );
            map.put( "coordinates", coordinates );
        }
        else if ( g instanceof MultiPolygon )
        {
            MultiPolygon mp = (MultiPolygon) g;
            ArrayList coordinates = encodeGeometryCollection( mp );
            map.put( "coordinates", coordinates );
        }
        else if ( g instanceof GeometryCollection )
        {
            GeometryCollection gc = (GeometryCollection) g;

            // Each member is encoded recursively as a full object without crs; a member of an
            // unhandled type adds null to the list.
            ArrayList geometries = new ArrayList( gc.getNumGeometries() );
            for ( int i = 0; i < gc.getNumGeometries(); i++ )
            {
                LinkedHashMap geometry = encode( gc.getGeometryN( i ), false );
                geometries.add( geometry );
            }

            map.put( "geometries", geometries );
        }
        else
        {
            AppLog.error( "Unable to encode geometry ".concat( g.getGeometryType() ) );
            return null;
        }

        if ( encodeName )
        {
            // The SRID becomes the crs name as a decimal string, so SRID 4326 gives
            // {"type":"name","properties":{"name":"4326"}}.
            int id = g.getSRID();
            LinkedHashMap cs = new LinkedHashMap();
            cs.put( "type", "name" );

            LinkedHashMap cn = new LinkedHashMap();
            cn.put( "name", id + "" );

            cs.put( "properties", cn );
            map.put( "crs", cs );
        }

        return map;
    }

    /**
     * Writes coordinates as JSON array text. Several points get an outer array, so (1,2),(3,4)
     * gives [[1,2],[3,4]]; a single point gives just [1,2], and an empty sequence gives an empty
     * string.
     */
    public final String formatCoordinates( CoordinateSequence seq )
    {
        StringBuffer strBuf = new StringBuffer();
        Coordinate[] coordinates = seq.toCoordinateArray();

        if ( coordinates.length > 1 )
        {
            strBuf.append( "[" );
        }

        for ( int i = 0; i < coordinates.length; ++i )
        {
            if ( i > 0 )
            {
                strBuf.append( "," );
            }

            strBuf.append( "[" );
            strBuf.append( formatNumber( seq.getOrdinate( i, 0 ) ) );
            strBuf.append( "," );
            strBuf.append( formatNumber( seq.getOrdinate( i, 1 ) ) );

            // Z is written only when the sequence has a third dimension and the value is not NaN,
            // so 2D data stays as x,y pairs.
            if ( seq.getDimension() > 2 )
            {
                double z = seq.getOrdinate( i, 2 );
                if ( !Double.isNaN( z ) )
                {
                    strBuf.append( "," );
                    strBuf.append( formatNumber( z ) );
                }
            }

            strBuf.append( "]" );
        }

        if ( coordinates.length > 1 )
        {
            strBuf.append( "]" );
        }

        return strBuf.toString();
    }

    /**
     * Lists the members of a multi-geometry with one entry per polygon, line or point; a member of
     * any other type is skipped and adds no entry.
     */
    public final ArrayList encodeGeometryCollection( GeometryCollection g )
    {
        ArrayList text;

        text = new ArrayList( g.getNumGeometries() );

        for ( int i = 0; i < g.getNumGeometries(); ++i )
        {
            Geometry geo = g.getGeometryN( i );

            if ( geo instanceof Polygon )
            {
                Polygon poly = (Polygon) geo;
                ArrayList coordinates = encodePolygon( poly );
                text.add( coordinates );
            }
            else if ( geo instanceof LineString )
            {
                LineString line = (LineString) geo;
                String str = formatCoordinates( line.getCoordinateSequence() );
                text.add( new TextHolder( str, 4 ) );
            }
            else if ( geo instanceof Point )
            {
                Point point = (Point) geo;
                String str = formatCoordinates( point.getCoordinateSequence() );
                text.add( new TextHolder( str, 5 ) );
            }
        }

        return text;
    }

    /**
     * Gives the exterior ring first and then each interior ring in index order, each as its own
     * tagged coordinate string.
     */
    public final ArrayList encodePolygon( Polygon poly )
    {
        ArrayList coordinates = new ArrayList();

        String str;

        str = formatCoordinates( poly.getExteriorRing().getCoordinateSequence() );
        coordinates.add( new TextHolder( str, 2 ) );

        for ( int i = 0; i < poly.getNumInteriorRing(); ++i )
        {
            str = formatCoordinates( poly.getInteriorRingN( i ).getCoordinateSequence() );
            coordinates.add( new TextHolder( str, 3 ) );
        }

        return coordinates;
    }

    /**
     * Rounds n to the precision scale when abs(n) is at least 0.001 and n is below 10^7; other
     * values keep the full Double.toString text. With scale 100, 2.004 gives floor(200.4 + 0.5) =
     * 200, and 200 / 100 prints as 2 because it is whole; 2.346 gives 235 / 100 = 2.35.
     */
    public final String formatNumber( double n )
    {
        double norm = Math.abs( n );

        if ( norm >= Math.pow( 10, -3 ) && n < Math.pow( 10, 7 ) )
        {
            double scale = this.precision;
            double up = Math.floor( n * scale + 0.5 );
            double down = up / scale;
            long l = (long) down;
            if ( l == down )
            {
                return Long.toString( l );
            }
            else
            {
                return Double.toString( down );
            }
        }
        else
        {
            return Double.toString( n );
        }
    }
}
