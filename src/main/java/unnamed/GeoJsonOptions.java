package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class GeoJsonOptions
{
    public double precision;

    public final LinkedHashMap encode( Geometry g, boolean encodeName )
    {
        LinkedHashMap map;

        map = new LinkedHashMap();

        map.put( "type", g.getGeometryType() );

        if ( g instanceof PointGeometry )
        {
            PointGeometry point = (PointGeometry) g;
            CoordinateSequence seq = point.sequence;

            String coordinatesStr = "[]";
            if ( seq.coordinates.length != 0 )
            {
                coordinatesStr = formatCoordinates( seq );
            }

            map.put( "coordinates", new TextHolder( coordinatesStr, 0 ) );
        }
        else if ( g instanceof LineStringGeometry )
        {
            LineStringGeometry line = (LineStringGeometry) g;
            CoordinateSequence seq = line.sequence;

            String coordinatesStr = "[]";
            if ( seq.coordinates.length != 0 )
            {
                coordinatesStr = formatCoordinates( seq );
            }

            map.put( "coordinates", new TextHolder( coordinatesStr, 1 ) );
        }
        else if ( g instanceof PolygonEntry )
        {
            PolygonEntry poly = (PolygonEntry) g;
            ArrayList coordinates = encodePolygon( poly );
            map.put( "coordinates", coordinates );
        }
        else if ( g instanceof MultiPointGeometry )
        {
            MultiPointGeometry mp = (MultiPointGeometry) g;
            ArrayList coordinates = encodeGeometryCollection( mp );
            map.put( "coordinates", coordinates );
        }
        else if ( g instanceof MultiLineStringGeometry )
        {
            MultiLineStringGeometry mp = (MultiLineStringGeometry) g;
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

            ArrayList geometries = new ArrayList( gc.geometries.length );
            for ( int i = 0; i < gc.geometries.length; i++ )
            {
                LinkedHashMap geometry = encode( gc.geometries[i], false );
                geometries.add( geometry );
            }

            map.put( "geometries", geometries );
        }
        else
        {
            AppLog.logError( "Unable to encode geometry ".concat( g.getGeometryType() ) );
            return null;
        }

        if ( encodeName )
        {
            int id = g.id;
            LinkedHashMap cs = new LinkedHashMap();
            cs.put( "type", "name" );

            LinkedHashMap cn = new LinkedHashMap();
            cn.put( "name", id + "" );

            cs.put( "properties", cn );
            map.put( "", cs );
        }

        return map;
    }

    public final String formatCoordinates( CoordinateSequence seq )
    {
        StringBuffer strBuf = new StringBuffer();
        Coordinate[] coordinates = seq.coordinates;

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

            if ( seq.dimension > 2 )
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

    public final ArrayList encodeGeometryCollection( GeometryCollection g )
    {
        ArrayList text;

        text = new ArrayList( g.geometries.length );

        for ( int i = 0; i < g.geometries.length; ++i )
        {
            Geometry geo = g.geometries[i];

            if ( geo instanceof PolygonEntry )
            {
                PolygonEntry poly = (PolygonEntry) geo;
                ArrayList coordinates = encodePolygon( poly );
                text.add( coordinates );
            }
            else if ( geo instanceof LineStringGeometry )
            {
                LineStringGeometry line = (LineStringGeometry) geo;
                String str = formatCoordinates( line.sequence );
                text.add( new TextHolder( str, 4 ) );
            }
            else if ( geo instanceof PointGeometry )
            {
                PointGeometry point = (PointGeometry) geo;
                String str = formatCoordinates( point.sequence );
                text.add( new TextHolder( str, 5 ) );
            }
        }

        return text;
    }

    public final ArrayList encodePolygon( PolygonEntry poly )
    {
        ArrayList coordinates = new ArrayList();

        String str;

        str = formatCoordinates( poly.shell.sequence );
        coordinates.add( new TextHolder( str, 2 ) );

        for ( int i = 0; i < poly.holes.length; ++i )
        {
            str = formatCoordinates( poly.holes[i].sequence );
            coordinates.add( new TextHolder( str, 3 ) );
        }

        return coordinates;
    }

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
