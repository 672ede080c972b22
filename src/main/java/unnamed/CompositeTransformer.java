/*
 * Pairs a ConnectionAction with a base TransformStep, flattening nested composites so that base
 * never refers to another CompositeTransformer.
 */
package unnamed;

import java.util.Objects;

public final class CompositeTransformer implements TransformStep {
    public final ConnectionAction transformer;
    public final TransformStep base;

    public CompositeTransformer(TransformStep step, ConnectionAction connectionAction) {
        Objects.requireNonNull(step);
        this.transformer = connectionAction;
        // Wrapping a composite takes over its base and drops its transformer, so nesting never
        // grows deeper than one level.
        this.base = step instanceof CompositeTransformer ? ((CompositeTransformer) step).base : step;
    }
}
