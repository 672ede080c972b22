package nz.co.lanmefen.topo.area.model;

import org.locationtech.jts.geom.Geometry;

/**
 * A loaded area: its geometry (read from the area's .wkb file) and its metadata (from the .meta
 * file beside it).
 */
public final class Area {
    private final Geometry geometry;
    private final Metadata metadata;

    public Area(Geometry geometry, Metadata metadata) {
        this.geometry = geometry;
        this.metadata = metadata;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public Metadata getMetadata() {
        return metadata;
    }
}
