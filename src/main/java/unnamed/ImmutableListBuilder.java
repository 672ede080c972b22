/*
 * Collects non-null elements in the inherited array and turns them into an immutable list. By size
 * it picks the shared empty list, a one-element list or an array-backed value.
 */
package unnamed;

import java.util.Objects;

public class ImmutableListBuilder extends BaseListBuilder {
    public ImmutableListBuilder(int i) {
        super(i);
    }

    public ImmutableListBuilder addValue(Object obj) {
        // Dereferences obj so a null element throws NullPointerException before add.
        obj.getClass();
        add(obj);
        return this;
    }

    public ImmutableListBuilder addAll(ImmutableListBuilder immutableListBuilder) {
        appendArray(immutableListBuilder.size, immutableListBuilder.contents);
        return this;
    }

    public Value build() {
        int i = this.size;
        if (i == 0) {
            return EmptyImmutableList.EMPTY;
        }
        Object[] elements = this.contents;
        if (i != 1) {
            Value result = Value.fromArray(i, elements);
            // Size is taken from the result and forceCopy is set, since the result was built from
            // this builder's own contents array.
            this.size = result.size();
            this.forceCopy = true;
            return result;
        }
        Objects.requireNonNull(elements[0]);
        return new SingletonImmutableList(elements[0]);
    }
}
