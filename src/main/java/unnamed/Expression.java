package unnamed;

/**
 * A term of a numeric expression.
 */
public interface Expression {
}
