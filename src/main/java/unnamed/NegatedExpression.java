package unnamed;

/**
 * An expression scaled by a negative factor.
 */
public final class NegatedExpression implements Expression {
    public final double factor;
    public final Expression expression;

    public NegatedExpression(double factor, Expression expression) {
        this.factor = factor;
        this.expression = expression;
    }
}
