package unnamed;

import java.util.Comparator;

/**
 * Base of the kind-switched orderings.
 */
public abstract class Comparator2 implements Comparator {
    public Comparator2(int flags) {
    }
}
