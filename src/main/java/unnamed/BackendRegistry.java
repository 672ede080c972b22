/*
 * Creates Backend objects by name on first request and caches them, so later requests for the same
 * name get the same instance. getBackend is synchronized, so concurrent callers cannot build two
 * backends for one name.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap backends;
    public final AreaRepository factoryProvider;
    public final MapDataManager components;

    public BackendRegistry(final Context context,
                           final MapDataManager components) {

        this.backends = new HashMap();

        this.factoryProvider = new AreaRepository(context, 14);
        this.components = components;
    }

    public final synchronized Backend getBackend(final String name) {
        if (this.backends.containsKey(name)) {
            return (Backend) this.backends.get(name);
        } else {
            final CctBackendFactory factory = this.factoryProvider.getFactory(name);

            // When there is no factory, nothing is cached, so a later call for the same name looks
            // the factory up again.
            if (factory == null) {
                return null;
            } else {
                final MapDataManager components = this.components;
                // These casts require components to hold the application Context in primary and
                // the two clocks in helper and source.
                final Context applicationContext = (Context) components.primary;

                final Clock wallClock = (Clock) components.helper;
                final Clock monotonicClock = (Clock) components.source;

                final CreationContext context = new CreationContext(applicationContext, wallClock, monotonicClock, name);
                final Backend backend = factory.create(context);

                this.backends.put(name, backend);

                return backend;
            }
        }
    }
}
