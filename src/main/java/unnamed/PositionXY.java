package unnamed;

/** A two-dimensional position (x and y only). */
public class PositionXY extends Position {
}
