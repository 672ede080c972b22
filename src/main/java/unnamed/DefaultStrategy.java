package unnamed;

import java.util.IdentityHashMap;

/** A set of attributes, each under its AttributeKey; DEFAULT has none. */
public final class DefaultStrategy {
    public static final DefaultStrategy DEFAULT = new DefaultStrategy(new IdentityHashMap(), 0);

    public final IdentityHashMap entries;

    public DefaultStrategy(IdentityHashMap entries, int unused) {
        this.entries = entries;
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
