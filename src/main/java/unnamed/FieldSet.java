/*
 * A map of extension fields with an immutable flag; EMPTY starts immutable, and clone gives a
 * separate copy of the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The extension fields of a message; EMPTY is shared and never changed. */
public final class FieldSet implements Cloneable {
    public static final FieldSet EMPTY = new FieldSet(true);

    private Map<Object, Object> fields = new HashMap<>();
    private boolean immutable;

    public FieldSet() {
    }

    private FieldSet(boolean immutable) {
        this.immutable = immutable;
    }

    public void makeImmutable() {
        immutable = true;
    }

    @Override
    public FieldSet clone() {
        // The flag is not copied, so a clone of EMPTY or of a frozen set starts mutable; the map
        // is new but its values are shared.
        FieldSet copy = new FieldSet();
        copy.fields = new HashMap<>(fields);
        return copy;
    }
}
