package unnamed;

/** The arguments a name resolver is made with (grpc's NameResolver.Args). */
public final class NameResolverArgs {
}
