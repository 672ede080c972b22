package unnamed;

import org.locationtech.jts.geom.Coordinate;

/**
 * A problem found in a geometry: its code and where it is.
 */
public final class ErrorRecord {
    public final int kind;
    public int code;
    public Coordinate coordinates;

    public ErrorRecord(int kind) {
        this.kind = kind;
    }
}
