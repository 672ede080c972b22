package unnamed;

import java.io.Serializable;

public final class LazyValue2 implements Lazy, Serializable {

    public Initializer initializer;
    public Object cachedValue;

    /**
     * The initializer runs at most once and is then dropped. A null initializer throws at
     * getClass().
     */
    @Override
    public final Object getValue() {
        if (cachedValue == ResourceCache.UNINITIALIZED) {
            Initializer invoke = initializer;
            invoke.getClass();
            cachedValue = invoke.invoke();
            initializer = null;
        }
        return cachedValue;
    }

    /**
     * Never triggers initialization.
     */
    @Override
    public final String toString() {
        return cachedValue != ResourceCache.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
