/*
 * Turns an Area's geometry into map tiles for a tile overlay. getTile first checks whether the
 * tile's longitude and latitude box overlaps the geometry's envelope, and returns NO_TILE when it
 * does not. Otherwise it draws onto a 256 by 256 bitmap and returns it encoded as PNG.
 * drawGeometry recurses through multipolygons and collections, fills each polygon in the area's
 * colour and clears its holes. projectToPixels maps each vertex to pixels inside the tile. The
 * fill colour is fixed when the provider is built.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;

import nz.co.lanmefen.topo.area.model.Area;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.Polygon;

public final class AreaTileProvider implements TileProvider {
    public final Geometry geometry;
    public final int fillColor;
    private static final double PI = 3.141592653589793;
    private static final double TILE_SIZE = 256.0;

    public AreaTileProvider(Area area) {
        this.geometry = area.getGeometry();
        int color;
        try {
            color = Color.parseColor(area.getMetadata().getColour());
        } catch (Exception e) {
            color = Color.parseColor("#0080ff");
        }
        this.fillColor = color;
    }

    /**
     * Uses the standard tiled Web Mercator scheme. For example, zoom 1 gives n = 2, so tile x = 0
     * spans longitudes -180 to 0. Tile y = 0 spans latitudes from about 85.05 (atan(sinh(pi)))
     * down to 0. The result is compared with the envelope, whose x is longitude and whose y is
     * latitude.
     */
    public static boolean isTileIntersecting(Geometry geometry, int zoom, int x, int y) {
        double n = Math.pow(2.0, zoom);
        double tileLngMin = (double) x / n * 360.0 - 180.0;
        double tileLngMax = (double) (x + 1) / n * 360.0 - 180.0;
        // Tile y grows southward, so row y gives the northern edge and row y + 1 gives the
        // southern edge.
        double tileLatMax = Math.toDegrees(Math.atan(Math.sinh(PI - 2.0 * PI * (double) y / n)));
        double tileLatMin = Math.toDegrees(Math.atan(Math.sinh(PI - 2.0 * PI * (double) (y + 1) / n)));

        double tempLngMin = tileLngMin;
        double tempLngMax = tileLngMax;
        double tempLatMin = tileLatMin;
        double tempLatMax = tileLatMax;

        // These swaps only make sure each min lies below its max before the comparisons below. For
        // finite inputs the formulas already produce that order.
        if (!(tempLngMin < tempLngMax)) {
            tileLngMin = tempLngMax;
            tileLngMax = tempLngMin;
        }
        if (tempLatMax < tempLatMin) {
            tileLatMin = tempLatMax;
            tileLatMax = tempLatMin;
        }

        Envelope bounds = geometry.getEnvelopeInternal();
        // An empty geometry has a null envelope and never intersects a tile.
        if (bounds.isNull()) return false;
        if (tileLngMax < tileLngMin) return false;
        // Two boxes miss each other only when one lies wholly past the other on an axis. Boxes
        // whose edges just touch still count as intersecting.
        if (tileLngMin > bounds.getMaxX()) return false;
        if (tileLngMax < bounds.getMinX()) return false;
        if (tileLatMin > bounds.getMaxY()) return false;
        return !(tileLatMax < bounds.getMinY());
    }

    @Override
    public final Tile getTile(int x, int y, int zoom) {
        // Any exception during the test, drawing or encoding produces NO_TILE instead of reaching
        // the map's tile loader.
        try {
            if (!isTileIntersecting(this.geometry, zoom, x, y)) {
                return NO_TILE;
            }

            // The 256-pixel size must match TILE_SIZE in projectToPixels, or shapes would be drawn
            // at the wrong scale.
            Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            drawGeometry(canvas, this.geometry, zoom, x, y);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG keeps the transparent background around the polygons. The quality value has no
            // effect for this lossless format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

            return new Tile(256, 256, stream.toByteArray());
        } catch (Exception e) {
            e.getMessage();
            return NO_TILE;
        }
    }

    public final void drawGeometry(Canvas canvas, Geometry geometry, int zoom, int x, int y) {
        String type = geometry.getGeometryType();
        // Only polygons, multipolygons and geometry collections are drawn. Points and lines leave
        // the tile blank.
        switch (type.toLowerCase()) {
            case "polygon":
                // Each polygon is checked again on its own, so the parts of a multipolygon that
                // miss this tile are skipped even when the whole collection's envelope overlaps
                // it.
                if (!isTileIntersecting(geometry, zoom, x, y)) {
                    break;
                }
                Polygon polygon = (Polygon) geometry;

                Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(this.fillColor);
                // Alpha 153 of 255 is 60 percent opacity. It replaces whatever alpha the parsed
                // colour had.
                fillPaint.setAlpha(153);

                Path path = new Path();
                Coordinate[] coords = polygon.getExteriorRing().getCoordinates();
                for (int i = 0; i < coords.length; i++) {
                    Coordinate coord = coords[i];

                    // Coordinates store longitude in x and latitude in y, so the two are swapped
                    // when passed to the projection.
                    double lat = coord.y;
                    double lng = coord.x;

                    float[] pixel = projectToPixels((float) lat, (float) lng, zoom, x, y);
                    if (i == 0) path.moveTo(pixel[0], pixel[1]);
                    else path.lineTo(pixel[0], pixel[1]);
                }
                path.close();
                canvas.drawPath(path, fillPaint);

                // Holes are cleared out of the filled exterior ring
                Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                holePaint.setStyle(Paint.Style.FILL);
                // CLEAR makes the covered pixels fully transparent. This removes the hole from
                // this polygon's fill and also from anything drawn earlier on the same canvas,
                // such as an overlapping part of the same multipolygon.
                holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                int i = 0;
                while (true) {
                    int interiorRings = polygon.getNumInteriorRing();
                    if (!(i < interiorRings)) {
                        break;
                    }
                    Coordinate[] coords2 = polygon.getInteriorRingN(i).getCoordinates();
                    // The path is reused, and resetting it drops the exterior ring, so only the
                    // hole outline is cleared.
                    path.reset();
                    int j = 0;
                    while (true) {
                        if (!(j < coords2.length)) {
                            break;
                        }
                        Coordinate coord = coords2[j];

                        double intLat = coord.y;
                        double intLng = coord.x;

                        float[] p = projectToPixels((float) intLat, (float) intLng, zoom, x, y);
                        if (j == 0) path.moveTo(p[0], p[1]);
                        else path.lineTo(p[0], p[1]);

                        j++;
                    }
                    path.close();
                    canvas.drawPath(path, holePaint);
                    i++;
                }
                break;
            case "multipolygon":
            case "geometrycollection":
                // Each member is drawn by a recursive call, so nested collections are handled to
                // any depth.
                for (int j = 0; j < geometry.getNumGeometries(); j++) {
                    drawGeometry(canvas, geometry.getGeometryN(j), zoom, x, y);
                }
                break;
        }
    }

    // Web Mercator projection of a point to pixel offsets inside the given tile
    public static float[] projectToPixels(float lat, float lng, int zoom, int tileX, int tileY) {
        double siny = Math.sin(Math.toRadians(lat));
        double scale = Math.pow(2.0, zoom);
        double worldX = (lng + 180.0) / 360.0 * scale;
        // For example, at latitude 0 siny is 0 and the log term is 0, so worldY = 0.5 * scale. At
        // zoom 1 that is 1.0, or 256 pixels; longitude 0 gives worldX = 1.0 the same way. The
        // point lands at (0,0) of tile (1,1) and at (256,256) of tile (0,0). Values outside 0 to
        // 256 fall outside the tile and are clipped by the canvas.
        double worldY = (0.5 - Math.log((1.0 + siny) / (1.0 - siny)) / (4.0 * 3.141592653589793)) * scale;
        return new float[]{
                (float) ((worldX * TILE_SIZE) - (tileX * 256)),
                (float) ((worldY * TILE_SIZE) - (tileY * 256))
        };
    }
}
