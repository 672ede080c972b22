/*
 * Kotlin Lazy that runs its initializer on the first getValue and caches the result, with
 * ResourceCache.UNINITIALIZED marking "not yet computed".
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyValue2 implements Lazy, Serializable {

    public Function0 initializer;
    public Object cachedValue;

    @Override
    public final Object getValue() {
        if (cachedValue == ResourceCache.UNINITIALIZED) {
            Function0 invoke = initializer;
            // Throws a NullPointerException if no initializer was set.
            invoke.getClass();
            cachedValue = invoke.invoke();
            // Dropping the initializer after its single run releases whatever it captured.
            initializer = null;
        }
        return cachedValue;
    }

    @Override
    public final boolean isInitialized() {
        return cachedValue != ResourceCache.UNINITIALIZED;
    }

    @Override
    public final String toString() {
        // Never triggers initialization; only an already computed value is printed.
        return cachedValue != ResourceCache.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
