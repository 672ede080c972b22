package unnamed;

/**
 * A fixed number in an expression.
 */
public final class Constant implements Expression {
    public final double value;

    public Constant(double value) {
        this.value = value;
    }
}
