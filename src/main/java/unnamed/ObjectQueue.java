package unnamed;

import java.util.ArrayDeque;

/** A double-ended queue of objects. */
public final class ObjectQueue extends ArrayDeque {
}
