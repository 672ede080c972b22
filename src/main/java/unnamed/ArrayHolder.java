/*
 * Holds an array of Extension sources together with an AtomicBoolean initialized flag, which
 * starts as false in every new instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ArrayHolder {
    public final AtomicBoolean initialized;
    public final Extension[] sources;

    static {
        new ArrayHolder(new Extension[0]);
    }

    public ArrayHolder(final Extension[] sources) {
        this.initialized = new AtomicBoolean(false);
        this.sources = sources;
    }
}
