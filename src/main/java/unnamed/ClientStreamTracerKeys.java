/*
 * Declares one shared ConfigKey named after the gRPC ClientStreamTracer name-resolution-delayed
 * flag.
 */
package unnamed;

public class ClientStreamTracerKeys extends Extension {
    public static final ConfigKey nameResolutionDelayedKey = new ConfigKey("io.grpc.ClientStreamTracer.NAME_RESOLUTION_DELAYED", null, 0);
}
