/*
 * Pairs a value sequence with a non-negative count and leaves iteration to a WrappedIterator built
 * over this object.
 */
package unnamed;

import java.util.Iterator;

public final class LimitedIterable implements ValueSequence
{
    public final ValueSequence source;
    public final int limit;

    public LimitedIterable(ValueSequence source, int limit) {
        this.source = source;
        this.limit = limit;
        // A negative count fails at construction; for example, -1 throws an
        // IllegalArgumentException whose message names -1.
        if (!(this.limit >= 0)) {
            String str = "count must be non-negative, but was " + this.limit + ".";
            throw new IllegalArgumentException(str.toString());
        }
    }

    @Override
    public final Iterator iterator() {
        return new WrappedIterator(this);
    }
}
