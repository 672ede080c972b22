/*
 * Abstract handler whose getSelectedItems throws a NullPointerException unless a subclass
 * overrides it.
 */
package unnamed;

import java.util.Collection;

public abstract class CollectionProvider extends UriRequestHandler {
    public Collection getSelectedItems() {
        throw null;
    }
}
