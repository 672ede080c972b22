package unnamed;

/** A parsed target address (grpc's Uri), the other form a name resolver can be asked for. */
public final class TargetUri {
}
