package unnamed;

/** A position with x, y and a measure. */
public class PositionXYM extends Position {
    public double measure;
}
