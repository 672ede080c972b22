package unnamed;

/**
 * Resolves a target name into addresses (grpc's NameResolver): start hands results to the listener,
 * refresh asks for a new resolution, shutdown stops it.
 */
public abstract class AddressResolver {
    public abstract String getAuthority();

    public abstract void start(ResolverListener listener);

    public abstract void shutdown();

    public void refresh() {
    }
}
