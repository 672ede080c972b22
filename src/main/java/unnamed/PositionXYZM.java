package unnamed;

/** A position with x, y, z and a measure. */
public class PositionXYZM extends Position {
    public double measure;
}
