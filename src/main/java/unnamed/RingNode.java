package unnamed;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.noding.SegmentString;

/** A ring's coordinates as a segment string, with the ring's RingLink (or null) as its data. */
public final class RingNode implements SegmentString {
    public Coordinate[] coordinates;
    public Object data;

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int size() {
        return coordinates.length;
    }

    @Override
    public Coordinate getCoordinate(int i) {
        return coordinates[i];
    }

    @Override
    public Coordinate[] getCoordinates() {
        return coordinates;
    }

    @Override
    public boolean isClosed() {
        return coordinates[0].equals2D(coordinates[coordinates.length - 1]);
    }
}
