package unnamed;

import java.util.Iterator;

/** A lazily read sequence of values (kotlin Sequence style). */
public interface ValueSequence {
    Iterator iterator();
}
