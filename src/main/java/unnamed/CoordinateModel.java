package unnamed;

import org.locationtech.jts.geom.Coordinate;

/** A coordinate sequence held in an array: its dimension (order), its number of measures (offset) and the coordinates. */
public final class CoordinateModel {
    public int order;
    public int offset;
    public Coordinate[] coordinates;
}
