/*
 * A Sequence whose iteration strategy is fixed by the constructor used: a CharSequence source
 * gives kind 0, an Initializer gives kind 1 and a Sequence gives kind 2. Each constructor stores
 * its source and transform, and iterator passes this object to the matching iterator class, which
 * reads them back.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterable implements Sequence {
    public final int kind;
    public final Object source;
    public final Transform transform;

    public SequenceIterable(Sequence source, Transformer transform) {
        super();
        this.kind = 2;
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        // Kinds 0 and 1 get dedicated iterators; kind 2, and any other value, falls through to
        // SourceIterator.
        switch(this.kind) {
            case 0: {
                return new CharSequenceIterator(this);
            }
            case 1: {
                return new InitializerIterator(this);
            }
        }

        return new SourceIterator(this);
    }

    public SequenceIterable(Initializer source, Creator transform) {
        super();
        this.kind = 1;
        this.source = source;
        this.transform = transform;
    }

    public SequenceIterable(CharSequence source, CharTransformer transform) {
        super();
        this.kind = 0;
        this.source = source;
        this.transform = transform;
    }
}
