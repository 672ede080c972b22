/*
 * Caches the first object a wrapped Provider produces and returns it on every later get(); a
 * sentinel marks the not-yet-created state, so a null result is cached too.
 */
package unnamed;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider factory;
    public volatile Object value;

    @Override
    public final Object get() {
        Object result = this.value;
        Object uninitialized = UNINITIALIZED;

        if (result == uninitialized) {
            synchronized (this) {
                result = this.value;

                if (result == uninitialized) {
                    Object created = this.factory.get();
                    // Value is re-read after creation because a recursive get() from the factory
                    // on this thread re-enters the lock and may already have stored a value; the
                    // same object is kept, and a different one throws.
                    result = this.value;

                    if (result == uninitialized) {
                        this.value = created;
                        result = created;
                    } else if (result != created) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + result + " & " + created + ". This is likely due to a circular dependency.");
                    }

                    // Factory is dropped once a value is stored, since it is never called again.
                    this.factory = null;
                }
            }
        }

        return result;
    }

    public static Provider of(Provider provider) {
        if (provider instanceof ScopedProvider) return provider;

        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.value = UNINITIALIZED;
        scopedProvider.factory = provider;
        return scopedProvider;
    }
}
