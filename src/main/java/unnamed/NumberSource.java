package unnamed;

/**
 * Gives a number.
 */
public interface NumberSource {
    double value();
}
