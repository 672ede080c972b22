/*
 * Provider that caches the first value its delegate supplies and then drops the delegate.
 */
package unnamed;

import javax.inject.Provider;

public final class LazyValue implements Provider {
    public static final Object UNSET = new Object();
    public volatile Provider delegate;
    public volatile Object value;

    @Override
    public final Object get() {
        Object obj = this.value;
        if (obj == UNSET) {
            Provider valueSupplier = this.delegate;
            if (valueSupplier == null) {
                return this.value;
            }
            // The value is stored before the delegate is cleared, so a caller that sees a null
            // delegate finds the value already set.
            obj = valueSupplier.get();
            this.value = obj;
            this.delegate = null;
        }
        return obj;
    }
}
