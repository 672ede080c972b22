/*
 * Abstract contract: a subclass turns a ConfigHolder and ResolveArgs into a ResolveResult and
 * exposes a key.
 */
package unnamed;

public abstract class BaseDescriptor {
    public abstract ResolveResult resolve(ConfigHolder holder, ResolveArgs args);

    public abstract String getKey();
}
