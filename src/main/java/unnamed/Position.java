package unnamed;

/** A position with x, y and z (GeoJSON coordinates). */
public class Position {
    public double x;
    public double y;
    public double z;
}
